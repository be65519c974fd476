/*
 * Opens the automatic-payment entry screen: it inflates the blank container layout, paints it
 * white, adds the main fragment once and sets the title. PROJECT_IDS is the id list that the
 * detail activity matches by position.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

/**
 * 自动缴费首页Activity
 * 
 */
public class ApplyAutoPayMainActivity extends TitleBarActivity {
	/**
	 * A marker project id meaning the bill itself carries the product id; createFragment swaps it
	 * for the bill's id.
	 */
	public static final String BY_BILL_TYPE = "bybill";

	@SuppressWarnings("unused")
	private static String LOG_TAG = "ApplyAutoPayMainActivity";

	/**
	 * Position 0 is the marker and the last entry is null. Positions 1 to 3 and positions 4 to 6
	 * each select a different detail fragment.
	 */
	static String[] PROJECT_IDS = new String[] { BY_BILL_TYPE, "1000000209",
			"1000000210", "1000000211", "1000000206", "1000000207",
			"1000000208", null };

	private static String MAIN_TAG = "APPLY_AUTOPAY_MAIN_TAG";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		View body = LayoutInflater.from(getApplicationContext()).inflate(
				R.layout.act_blank, null);
		setContentView(body);
		// An ARGB value with full alpha, which makes the background opaque white.
		body.setBackgroundColor(0xFFFFFFFF);

		if (savedInstanceState == null) {
			ApplyAutoPayMainFragment fragment = new ApplyAutoPayMainFragment();
			getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, MAIN_TAG).commit();
		}
		setTitleBar(R.string.apply_autopay_main_title, true, 0);
	}

}
