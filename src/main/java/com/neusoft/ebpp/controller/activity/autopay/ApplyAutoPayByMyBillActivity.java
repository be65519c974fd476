/*
 * Hosts the screen for binding one of the user's own bills to automatic payment: it shows the
 * blank container layout, places ApplyAutoPayByMyBillFragment in it once, and sets the title bar.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

/**
 * 我的账单绑定自动缴费Activity
 */
public class ApplyAutoPayByMyBillActivity extends TitleBarActivity {

	private static final String LOG_TAG = "ApplyAutoPayByMyBillActivity";

	private static final String FRAGMENT_TAG = "APPLY_AUTOPAY_BY_MYBILL_TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);
		// The fragment is added only on a fresh start; after recreation the fragment manager
		// restores it under the same tag, so adding it again would stack a duplicate.
		if (savedInstanceState == null) {
			ApplyAutoPayByMyBillFragment fragment = new ApplyAutoPayByMyBillFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, FRAGMENT_TAG).commit();
		}
		setTitleBar(R.string.apply_autopay_by_mybill_title, true, 0);
	}

}
