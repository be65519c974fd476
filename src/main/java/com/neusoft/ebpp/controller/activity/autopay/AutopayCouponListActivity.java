/*
 * Lists automatic-payment coupons. It builds a coupon list fragment with a fixed project id and
 * the coupon list passed in the intent, then shows it under the title.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CouponListFragment;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

public class AutopayCouponListActivity extends TitleBarActivity {
	
	private static final String PROJECT_ID = "888889900000013";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_autopay_coupon_list);
		// The fragment is configured on every creation but added only on a fresh start. After
		// recreation the restored fragment stays, and this new instance is never shown.
		CouponListFragment couponListFragment = new CouponListFragment();
		couponListFragment.configure(false, PROJECT_ID, getIntent().getParcelableArrayListExtra("couponList"));
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			ft.add(R.id.container, couponListFragment, "con").commit();
		}
		setTitleBar(R.string.autopay_coupon, true, 0);
	}
}
