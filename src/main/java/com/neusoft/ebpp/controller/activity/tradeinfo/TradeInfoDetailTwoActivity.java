/*
 * Hosts the trade detail screen. It reads the order number and product type from the intent, picks
 * a detail fragment by product type and adds it to the container with the order number as its
 * argument.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

public class TradeInfoDetailTwoActivity extends TitleBarActivity implements
		View.OnClickListener {

	public static final String EXTRA_ORDER_NO = "keyo";
	public static final String EXTRA_PRODUCT_TYPE = "keyp";

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btnBack:
			finish();
			break;
		case R.id.bar_left:
			finish();
			break;
		}
	}

	private void showDetailFragment() {
		String orderNo = getIntent().getStringExtra(EXTRA_ORDER_NO);
		String type = getIntent().getStringExtra(EXTRA_PRODUCT_TYPE);
		Fragment f;
		// Product type picks the fragment. Any other value, null included, falls back to
		// BillDetailFragment.
		if ("1000000205".equals(type)) {
			f = new MobileRechargeDetailFragment();
		}
		else if ("1000000204".equals(type)) {
			f = new OrderDetailFragment();
		} else if ("1000000215".equals(type)) {
			f = new OrderBillDetailFragment();
		}else{
			f = new BillDetailFragment();
		}

		// Fragments read this back through BaseTradeInfoFragment.getOrderNo using the same key.
		Bundle args = new Bundle();
		args.putString(EXTRA_ORDER_NO, orderNo);
		f.setArguments(args);
		getSupportFragmentManager().beginTransaction().add(R.id.container, f, "TAG").commit();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);

		setTitleBar(R.string.bill_detail, true, 0);

		// On recreation the fragment manager restores the fragment already added, so adding it
		// again would stack a second copy.
		if (savedInstanceState == null) {
			showDetailFragment();
		}
	}
}
