/*
 * Hosts a swipeable banner strip plus four shortcut rows that each open a card-related screen.
 * After inflation the pager, its dot indicator and the adapter are wired together, and the banner
 * area is sized from the screen width. Each page change moves the dots and restarts a five-second
 * delayed message to a handler that also holds this view. Banner data is requested through
 * loadBalance only while the adapter still reports no banners, and a callback that holds this view
 * receives the result.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CheckCardBalanceActivity;
import com.neusoft.ebpp.controller.activity.ModifyCardPasswordActivity;
import com.neusoft.ebpp.controller.activity.StoreActivity;
import com.neusoft.ebpp.controller.activity.TransferFFTCardActivity;
import com.neusoft.ebpp.controller.adapter.BannerAdapter;
import com.neusoft.ebpp.model.action.ResultRequester;
import com.neusoft.ebpp.utils.LogUtils;

public class FFTCardPagerView extends LinearLayout implements ViewPager.OnPageChangeListener,
		View.OnClickListener {

	ViewPager pager;
	PointView pointView;
	BannerAdapter adapter;

	public FFTCardPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		// Children only exist after inflation finishes, so the findViewById calls in initViews
		// cannot run in the constructor.
		initViews();
	}

	public void initViews() {
		pager = (ViewPager) findViewById(R.id.view_pager);
		pager.setOnPageChangeListener(this);
		pointView = (PointView) findViewById(R.id.point_view);
		// The error listener gets a reference to this view so it can act on it when banner loading
		// fails.
		adapter = new BannerAdapter(getContext(), new FFTCardErrorListener(this));
		pager.setAdapter(adapter);
		// Starts the adapter with no banners, which keeps loadBalance's isBannerEmpty check true
		// until real data arrives.
		adapter.setBanners(null);
		RelativeLayout layoutBanner = (RelativeLayout) findViewById(R.id.layout_banner);
		int width = getResources().getDisplayMetrics().widthPixels;
		LayoutParams params = (LayoutParams) layoutBanner.getLayoutParams();
		// Keeps the banner at a 3:1 width-to-height ratio; a 1080-pixel-wide screen gives a
		// 360-pixel-high banner.
		params.height = width / 3;
		layoutBanner.setLayoutParams(params);
		LogUtils.log("params.height" + params.height);
		((LinearLayout) findViewById(R.id.layout_balance_search))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.layout_modify_pwd))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.layout_transfer_balance))
				.setOnClickListener(this);
		((LinearLayout) findViewById(R.id.laySearchStore))
				.setOnClickListener(this);
	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Created when the instance is built, so it exists before any page-change callback can use it.
	 */
	Handler handler = new FFTCardRotateHandler(this);

	@Override
	public void onPageSelected(int arg0) {
		// Dots are redrawn with the adapter's current count, so they track the number of banners
		// at the moment of the swipe.
		pointView.setPosition(arg0, adapter.getCount());
		// Dropping any pending message first means only one message 1 is queued at a time, and
		// each new page selection pushes the next delivery back by another 5000 ms.
		handler.removeMessages(1);
		handler.sendEmptyMessageDelayed(1, 5000);
	}

	public void loadBalance() {
		// Skips the network request once banners are present, so repeated calls cost nothing after
		// a successful load.
		if (adapter.isBannerEmpty()) {
			new ResultRequester(getContext()).queryResult("0",
					new FFTCardBannerCallback(this));
		}
	}

	@Override
	public void onClick(View v) {
		// Each row starts its screen through the view's context; ids not listed here are ignored.
		switch (v.getId()) {
		case R.id.layout_balance_search:
			Intent intentBanlence = new Intent(getContext(),
					CheckCardBalanceActivity.class);
			getContext().startActivity(intentBanlence);
			break;
		case R.id.layout_modify_pwd:
			Intent intentModify = new Intent(getContext(),
					ModifyCardPasswordActivity.class);
			getContext().startActivity(intentModify);
			break;
		case R.id.layout_transfer_balance:
			Intent intentTransfer = new Intent(getContext(),
					TransferFFTCardActivity.class);
			getContext().startActivity(intentTransfer);
			break;
		case R.id.laySearchStore:
			Intent intentStore = new Intent(getContext(), StoreActivity.class);
			getContext().startActivity(intentStore);
			break;
		}
	}
}
