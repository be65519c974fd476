/*
 * Hosts the automatic-payment settings fragment in the blank container layout and sets the title.
 * The request codes are public constants for other classes; nothing in this class reads them.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

/**
 * 自动缴费设置页面
 * 
 */
public class AutopaySetActivity2 extends TitleBarActivity{
	public static final String SETTING_TAG = "autopay_setting";
	
	public static final int REQUEST_CODE_2010 = 2010;
	
	public static final int REQUEST_CODE_2011 = 2011;
	
	public static final int REQUEST_CODE_2012 = 2012;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_blank);
		// Adding only on a fresh start keeps a restored fragment from being duplicated.
		if (savedInstanceState == null) {
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			AutopaySettingFragment fragment = new AutopaySettingFragment();
			ft.add(R.id.container, fragment, "tag").commit();
		}
		setTitleBar(R.string.autopay_setting, true, 0);
	}
}
