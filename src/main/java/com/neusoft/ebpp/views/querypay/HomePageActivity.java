/*
 * Shows the payment home page: a grid of seven menu entries, the current city, and either the
 * plain or the logged-in header. onResume registers a StationChangeReceiver for the station change
 * action, and onPause unregisters it, with receiverRegistered keeping the two in step. onResume
 * also reloads the city from CityListProvider and sizes the grid from the screen height. It then
 * rebuilds the adapter so the icons match the freshly read cityCode and sets the header from
 * AppConfig.currentUser and AppConfig.userType. The back key is passed to app.exit rather than
 * finishing this screen alone.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.bean.UserInfo;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.LoginRegister;
import com.neusoft.ebpp.utils.city.CityListProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 主界面，缴费首页
 *
 */
public class HomePageActivity extends BaseActivity {

	/**
	 * Set in onResume from the city list and read by buildMenuItems, so it must be assigned before
	 * the adapter is built.
	 */
	String cityCode;
	
	private GridView gridView;
	
	private Button existButton;
	
	private TextView cityText, cityTextLogin;
	
	private TextView loginText;
	
	private TextView customerText;
	
	private LinearLayout cityLayout,cityLayoutLogin,mainHead,loginHead;
	
	private EBPPApplication app;
	
	private UserInfo user;
	
	private List<String> cityInfo;
	
	private String cityName;
	
	private StationChangeReceiver stationReceiver;
	/**
	 * Tracks whether stationReceiver is registered, so onResume registers it once and onPause
	 * unregisters it only when needed.
	 */
	private boolean receiverRegistered;
	
	LoginRegister loginRegister;
	
	private CityListProvider cityStore = new CityListProvider(this);
	
	String stationChangeAction = "com.neusoft.broadcast.STATION_CHANGE_ACTION";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
	  super.onCreate(savedInstanceState);
	  app = (EBPPApplication) getApplication();
    app.addActivity(this);
	  setContentView(R.layout.home_main);
	  loginRegister  = new LoginRegister();
	  loginRegister.init((Context) this);
	  loginText = (TextView) findViewById(R.id.loginText);
	  mainHead = (LinearLayout) findViewById(R.id.main_head);
	  loginHead = (LinearLayout) findViewById(R.id.login_head);
	  customerText = (TextView) findViewById(R.id.custext);
	  gridView = (GridView) findViewById(R.id.GridView);
	  cityText = (TextView) findViewById(R.id.head_city_txt);
	  cityTextLogin = (TextView) findViewById(R.id.head_city_txt_login);
	  cityLayout = (LinearLayout) findViewById(R.id.city_lyout);
	  cityLayoutLogin = (LinearLayout) findViewById(R.id.city_lyout_login);
	  CityLayoutClickListener cityClickListener = new CityLayoutClickListener(this);
	  cityLayout.setOnClickListener(cityClickListener);
	  cityLayoutLogin.setOnClickListener(cityClickListener);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			app.exit();
	        break;
		}
		// Returning true for back consumes the key after app.exit; other keys go to the
		// superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	protected void onPause() {
	 	super.onPause();
	 	if (receiverRegistered) {
	 		unregisterReceiver(stationReceiver);
	 	}
	 	receiverRegistered = false;
	}
	
	/**
	 * Loops i from 1 to 7 to give seven maps in menu order, keyed "ItemImage" and "ItemText" to
	 * match the SimpleAdapter mapping. Entries 2, 3 and 5 choose one of two icons depending on
	 * whether cityCode equals "7".
	 */
	private ArrayList<HashMap<String, Object>> buildMenuItems() {
  	ArrayList<HashMap<String, Object>> meumItems = new ArrayList<HashMap<String, Object>>();
  	for (int i = 1; i < 8; i++) {
  		HashMap<String, Object> map = new HashMap<String, Object>();
      switch (i) {
  	    case 1:
  	    	map.put("ItemImage", R.drawable.btn_zdff);
  	    	map.put("ItemText", getString(R.string.querypay));
  	    	break;
  	    case 2:
  	    	if ("7".equals(cityCode)) {
  	    		map.put("ItemImage", R.drawable.btn_zzdk);
  	    	} else {
  	    		map.put("ItemImage", R.drawable.button_zzdkclick);
  	    	}
  	    	map.put("ItemText", getString(R.string.checkoff));
  	    	break;
  	    case 3:
  	    	if ("7".equals(cityCode)) {
  	    		map.put("ItemImage", R.drawable.btn_ebill);
  	    	} else {
  	    		map.put("ItemImage", R.drawable.button_ebill_click);
  	    	}
  	    	map.put("ItemText", getString(R.string.elebill));
  	    	break;
  	    case 4:
  	    	map.put("ItemImage", R.drawable.sjfm_btn);
  	    	map.put("ItemText", getString(R.string.mobile_pay_name));
  	    	break;
  	    case 5:
  	    	if ("7".equals(cityCode)) {
  	    		map.put("ItemImage", R.drawable.tmsr_btn);
  	    	} else { 
  	    		map.put("ItemImage", R.drawable.button_tmsm_click);
  	    	}
  	    	map.put("ItemText", getString(R.string.scanbarcode));
  	    	break;
  	    case 6:
  	    	map.put("ItemImage", R.drawable.jycx_btn);
  	    	map.put("ItemText", getString(R.string.dealquery));
  	    	break;
  	    case 7:
  	    	map.put("ItemImage", R.drawable.zjcx_btn);
  	    	map.put("ItemText", getString(R.string.fufeibao_account_query));
  	    	break;
  	  }
      meumItems.add(map);
  	}
  	return meumItems;
  }
	
	@Override
	protected void onResume() {
	  super.onResume();
	  if (!receiverRegistered) {
	    stationReceiver = new StationChangeReceiver(this);
      IntentFilter filter = new IntentFilter();
      filter.addAction(stationChangeAction);
      registerReceiver(stationReceiver, filter);
      receiverRegistered = true;
	  }
	  // Reads positions 1 (name) and 3 (code), so the provider's list must hold at least four
	  // entries.
	  cityInfo = cityStore.getCityInfo();
	  cityName = cityInfo.get(1);
	  cityText.setText(cityName);
	  cityTextLogin.setText(cityName);
	  cityCode = cityInfo.get(3);
	  
	  DisplayMetrics displayMetrics = new DisplayMetrics();
	  getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	  int gridheight = displayMetrics.heightPixels;
	  // Heights under 500 pixels gain 10 and larger ones lose 160; e.g. 480 becomes 490 and 800
	  // becomes 640.
	  if (gridheight<500){
		  gridheight += 10;
	  } else {
		  gridheight -= 160;
	  }
	  gridView.getLayoutParams().height = gridheight;
	  
		SimpleAdapter mSimpleAdapter = new SimpleAdapter(this, buildMenuItems(), R.layout.meunitem,
		        new String[]{"ItemImage", "ItemText"}, new int[]{R.id.ItemImage, R.id.ItemText});
		// A fully transparent selector hides the grid's press highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setAdapter(mSimpleAdapter);
		gridView.setOnItemClickListener(new MenuItemClickListener2(this));
    if (null != AppConfig.currentUser) {
    	loginText.setText(AppConfig.currentUser.getDisplayName());
    }
		
		if (AppConfig.currentUser != null){
			user = AppConfig.currentUser;
			String status = user.getLoginStatus();
			// The default user type hides the customer label, and the customer type shows it; any
			// other type leaves it unchanged.
			if (AppConfig.userTypeDefault.equals(AppConfig.userType)){
				loginText.setText(AppConfig.currentUser.getDisplayName());
				customerText.setVisibility(View.GONE);
			} else if (AppConfig.userTypeCustomer.equals(AppConfig.userType)){
				loginText.setText(AppConfig.currentUser.getDisplayName());
				customerText.setVisibility(View.VISIBLE);
			}
			// Only the logged-in status swaps to the login header and wires the exit button; a
			// user with another status keeps whichever header was visible.
			if (AppConfig.statusLoggedIn.equals(status)){
				mainHead.setVisibility(View.GONE);
				loginHead.setVisibility(View.VISIBLE);
				existButton = (Button) findViewById(R.id.existbutton);
				existButton.setOnClickListener(new ExistButtonClickListener(this));
			}
		} else {
			// With no user, the plain header is shown and the login header hidden, reversing any
			// earlier logged-in state.
			mainHead = (LinearLayout) findViewById(R.id.main_head);
			loginHead = (LinearLayout) findViewById(R.id.login_head);
			mainHead.setVisibility(View.VISIBLE);
			loginHead.setVisibility(View.GONE);
		}
  }
	
}
