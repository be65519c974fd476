/*
 * Shows the mobile support page: a fixed layout under a titled bar with a back button.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;

import com.neusoft.ebpp.R;

public class MobileSupportActivity extends TitleBarActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_mobile_support);
		
		setTitleBar(R.string.mobile_support_title, true, 0);
	}

}
