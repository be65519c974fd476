/*
 * Hosts a coupon list fragment filled with the list passed under "couponList". It closes itself
 * when a request with code 1096 comes back with RESULT_OK.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CouponListFragment;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

/**
 * @title 个人中心优惠卷列表页面 
 *
 */
public class CouponListActivity extends TitleBarActivity {
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK && requestCode == 1096) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);
		CouponListFragment fragment = new CouponListFragment();
		fragment.configure(true,
				null,
				getIntent()
						.getParcelableArrayListExtra(
								"couponList"));
		// The fragment is added only on a fresh start. After recreation the saved fragment is
		// restored instead, and the new one is not used.
		if (null == savedInstanceState) {
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "con")
					.commit();
		}
		setTitleBar(R.string.coupon, true, 0);
	}

}
