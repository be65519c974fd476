/*
 * Lists the coupons passed in the "couponList" intent extra and hands the user's choice to
 * PayActivity through the static PayActivity.selectedCoupon, finishing with RESULT_OK. Tapping a
 * coupon selects it, and the "don't use" button clears the selection. onCreate must call initViews
 * before loadCoupons, because loadCoupons uses the adapter and layouts that initViews creates.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.adapter.CouponAdapter;
import com.neusoft.ebpp.model.entity.CouponEntity;

import java.util.List;

/**
 * 描述：优惠券选择列表
 * 
 * 
 */
public class CouponChooseActivity extends TitleBarActivity implements AdapterView.OnItemClickListener {

	/**
	 * Assigned in onCreate, so it refers to the most recently created instance.
	 */
	public static CouponChooseActivity instance;

	private ListView couponListView;
	private LinearLayout emptyLayout,contentLayout;
	private Button dontUseButton;
	private CouponAdapter adapter;
	private List<CouponEntity> coupons;

	private void initViews() {
		this.setTitleBar(R.string.coupon, true, 0);
		dontUseButton = (Button) this.findViewById(R.id.btnDontUse);
		dontUseButton.setOnClickListener(this);
		// The adapter is built while coupons is still null; loadCoupons supplies the list
		// afterwards.
		adapter = new CouponAdapter(this, coupons);
		couponListView = (ListView) this.findViewById(R.id.lvCoupon);
		couponListView.setAdapter(adapter);
		couponListView.setOnItemClickListener(this);
		emptyLayout = (LinearLayout) this.findViewById(R.id.llEmpty);
		contentLayout = (LinearLayout) this.findViewById(R.id.llContent);
	}

	private void loadCoupons() {
		this.coupons = this.getIntent().getParcelableArrayListExtra("couponList");
		this.adapter.setCoupons(this.coupons);
		// A null or empty extra shows only the empty layout; otherwise only the content layout is
		// shown.
		if (this.coupons == null || this.coupons.isEmpty()) {
			emptyLayout.setVisibility(View.VISIBLE);
			contentLayout.setVisibility(View.GONE);
		} else {
			emptyLayout.setVisibility(View.GONE);
			contentLayout.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnDontUse:
			// The result carries no data, because the choice travels through the static field. The
			// bar_left path finishes without setting a result and leaves selectedCoupon unchanged.
			setResult(Activity.RESULT_OK);
			PayActivity.selectedCoupon = null;
			finish();
			break;

		case R.id.bar_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.act_coupon_choose);
		instance = this;
		this.initViews();
		this.loadCoupons();
	}

	@Override
	public void onItemClick(AdapterView<?> adapterView, View view, int index, long item) {
		if (coupons == null || coupons.isEmpty()) {
			return;
		}
		// index is the row position. It matches this list because the adapter was given the same
		// list.
		CouponEntity coupon = coupons.get(index);
		if (coupon != null) {
			setResult(Activity.RESULT_OK);
			PayActivity.selectedCoupon = coupon;
			finish();
		}
	}
}
