/*
 * Hosts the bill-payment hall: each of nine tiles opens its own screen when tapped, and a
 * ViewPager above them shows banners. After inflation initViews wires the tiles and the banner
 * pager, then initData calls refreshBanners, which asks ResultRequester for banners only while the
 * adapter reports none. Page changes go to BusinessHallPageChangeListener and banner errors to
 * BusinessHallErrorListener, both built around this view.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.BroadbandTelActivity;
import com.neusoft.ebpp.controller.activity.MobileBillActivity;
import com.neusoft.ebpp.controller.activity.MobileRechargeActivity;
import com.neusoft.ebpp.controller.activity.MyBillPageActivity;
import com.neusoft.ebpp.controller.activity.QRCodeCaptureActivity;
import com.neusoft.ebpp.controller.activity.SearchUtilityBillActivity;
import com.neusoft.ebpp.controller.activity.TVActivity;
import com.neusoft.ebpp.controller.activity.carpenalty.CarPenaltyCarNoActivity;
import com.neusoft.ebpp.controller.activity.payoffcreditcard.CreditcardListActivity;
import com.neusoft.ebpp.controller.adapter.BannerAdapter;
import com.neusoft.ebpp.model.action.ResultRequester;

/**
 * 缴费大厅
 *
 */
public class BusinessHallPagerView extends LinearLayout implements View.OnClickListener {
	/**
	 * Used for startActivity; the scan tile casts getContext() to Activity instead, so the view
	 * needs an Activity context.
	 */
	private Context context;
	private LinearLayout utilityLayout, mobileRefillLayout, mobileBillLayout,
			netTelLayout, tvLayout, carPenaltyLayout, creditCardLayout, scanLayout,meterLayout;
	PointView pointView;

	ViewPager bannerPager;
	BannerAdapter bannerAdapter;

	Handler bannerHandler = new BusinessHallRotateHandler(this);

	public BusinessHallPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Looks up the tile layouts and registers this view as their click listener, then sets up the
	 * banner pager and an adapter that starts with no banners.
	 */
	private void initViews() {
		utilityLayout = (LinearLayout) findViewById(R.id.layout_utility);
		mobileRefillLayout = (LinearLayout) findViewById(R.id.layout_mobile_refill);
		mobileBillLayout = (LinearLayout) findViewById(R.id.layout_mobile_bill);
		netTelLayout = (LinearLayout) findViewById(R.id.layout_net_tel);
		tvLayout = (LinearLayout) findViewById(R.id.layout_tv);
		scanLayout = (LinearLayout) findViewById(R.id.layout_scan);
		meterLayout = (LinearLayout) findViewById(R.id.layout_meter);
		carPenaltyLayout = (LinearLayout) findViewById(R.id.layout_car_penalty);
		creditCardLayout = (LinearLayout) findViewById(R.id.layout_cc_pay);
		utilityLayout.setOnClickListener(this);
		mobileRefillLayout.setOnClickListener(this);
		mobileBillLayout.setOnClickListener(this);
		netTelLayout.setOnClickListener(this);
		tvLayout.setOnClickListener(this);
		scanLayout.setOnClickListener(this);
		meterLayout.setOnClickListener(this);
		carPenaltyLayout.setOnClickListener(this);
		creditCardLayout.setOnClickListener(this);
		bannerPager = (ViewPager) findViewById(R.id.view_pager);
		bannerPager.setOnPageChangeListener(new BusinessHallPageChangeListener(this));
		pointView = (PointView) findViewById(R.id.point_view);
		
		bannerAdapter = new BannerAdapter(getContext(), new BusinessHallErrorListener(this));
		bannerPager.setAdapter(bannerAdapter);
		bannerAdapter.setBanners(null);
		findViewById(R.id.layout_banner);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		int screenWidth = dm.widthPixels;
		// The cast assumes the pager sits inside a FrameLayout.
		FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) bannerPager
				.getLayoutParams();
		// Banner height is a third of the screen width in pixels, so a 1080-pixel-wide screen
		// gives 360.
		p.height = screenWidth / 3;
		bannerPager.setLayoutParams(p);
	}

	private void initData() {
		refreshBanners();
	}

	private void openMyBill() {
		Intent intent = new Intent();
		intent.setClass(context, MyBillPageActivity.class);
		context.startActivity(intent);
	}

	/**
	 * 刷新Banner
	 */
	public void refreshBanners() {
		// Requests only while the adapter holds no banners, so calling this again after banners
		// arrived does nothing; results go to a BusinessHallBannerCallback bound to this view.
		if (bannerAdapter.isBannerEmpty()) {
			ResultRequester requester = new ResultRequester(getContext());
			requester.queryResult("1",new BusinessHallBannerCallback(this));
		}
	}

	/**
	 * Routes each tile to its screen by view id; other ids do nothing.
	 */
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_scan: {
			// The scanner is started for a result with request code 2001, the same number put in
			// the scan extra; the result reaches the hosting Activity's onActivityResult, not this
			// view.
			Intent intent = new Intent();
			intent.setClass(getContext(), QRCodeCaptureActivity.class);
			intent.putExtra("Utility", true);
			intent.putExtra("scan", 2001);
			((Activity)getContext()).startActivityForResult(intent, 2001);
			break;
		}
		case R.id.layout_meter:
			openMyBill();
			break;
		case R.id.layout_utility:
			context.startActivity(new Intent(context, SearchUtilityBillActivity.class));
			break;
		case R.id.layout_mobile_refill://手机话费充值
			context.startActivity(new Intent(context, MobileRechargeActivity.class));
			break;
		case R.id.layout_mobile_bill://手机话费账单查询
			context.startActivity(new Intent(context,MobileBillActivity.class));
			break;
		case R.id.layout_net_tel:
			context.startActivity(new Intent(context, BroadbandTelActivity.class));
			break;
		case R.id.layout_tv:
			context.startActivity(new Intent(context, TVActivity.class));
			break;
		case R.id.layout_car_penalty:
			context.startActivity(new Intent(context, CarPenaltyCarNoActivity.class));
			break;
		case R.id.layout_cc_pay:
			context.startActivity(new Intent(context,CreditcardListActivity.class));
			break;
		default:
			break;
		}
	}

	/**
	 * initData follows initViews because refreshBanners reads bannerAdapter, which initViews
	 * creates.
	 */
	@Override
	protected void onFinishInflate() {
		this.initViews();
		this.initData();
		super.onFinishInflate();
	}
}
