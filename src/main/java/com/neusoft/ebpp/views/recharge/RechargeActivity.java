/*
 * Shows the recharge entry grid with two items, the mobile top-up and the item labelled by
 * kd_pay_name. On each resume it reloads stored user data, puts the user name in the title and
 * picks the second item's image by account type. The grid adapter and click listener are rebuilt
 * on every resume, so changes to the stored data show up when the screen returns.
 */
package com.neusoft.ebpp.views.recharge;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.views.querypay.HomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 充值缴费入口。
 */
public class RechargeActivity extends BaseActivity {

	private TextView titleText;
	private Button backButton;
	private Button homeButton;
	private EBPPApplication app;
	private com.neusoft.ebpp.utils.storage.CityListProvider userInfoProvider;
	private List<String> userInfo;
	String accountType;

	private String userName;

	private GridView gridView;

	public RechargeActivity() {
		userInfoProvider = new com.neusoft.ebpp.utils.storage.CityListProvider(this);
	}

	/**
	 * The loop makes exactly two maps. i = 1 is the mobile item, and i = 2 falls to default with
	 * an image chosen by whether accountType is "7".
	 */
	private ArrayList<HashMap<String, Object>> buildItems() {
		ArrayList<HashMap<String, Object>> listItems = new ArrayList<HashMap<String, Object>>();

		for (int i = 1; i < 3; i++) {
			HashMap<String, Object> map = new HashMap<String, Object>();
			switch (i) {
			case 1:
				map.put("ItemImage", R.drawable.sjfm_btn);
				map.put("ItemText", getString(R.string.mobile_pay_name));
				break;
			default:
				if ("7".equals(accountType)) {
					map.put("ItemImage", R.drawable.gdfm_btn);
				} else {
					map.put("ItemImage", R.drawable.button_gdfm_click);
				}
				map.put("ItemText", getString(R.string.kd_pay_name));
				break;
			}

			listItems.add(map);
		}

		return listItems;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.main);
		app = (EBPPApplication) this.getApplication();
		app.addActivity(this);

		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new RechargeBackButtonListener(this));

		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setVisibility(View.GONE);

		gridView = (GridView) findViewById(R.id.GridView);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent indexIntent = new Intent(this,
					HomePageActivity.class);
			startActivity(indexIntent);
		}
		// Back is consumed and always opens the home page rather than finishing this activity;
		// other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	/**
	 * Re-initialized the view
	 */
	@Override
	protected void onResume() {
		super.onResume();

		userInfo = userInfoProvider.load();
		// The loaded list must hold at least four entries: index 3 is the account type and index 1
		// is the user name.
		accountType = userInfo.get(3);
		userName = userInfo.get(1);

		titleText = (TextView) this.findViewById(R.id.text);
		// Example: with user name "u", the title reads the recharge string followed by "(u)".
		titleText.setText(new StringBuilder(getString(R.string.recharge)).append("(").append(userName).append(")").toString());

		SimpleAdapter mAdapter = new SimpleAdapter(this, buildItems(),
				R.layout.meunitem, new String[] { "ItemImage", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });
		// A transparent selector, so pressing a grid cell shows no default highlight.
		gridView.setSelector(new ColorDrawable(0));

		gridView.setAdapter(mAdapter);
		// The adapter is rebuilt on each resume, so a changed account type or user name appears
		// when the screen returns.
		gridView.setOnItemClickListener(new ItemClickListener(this));
	}
}
