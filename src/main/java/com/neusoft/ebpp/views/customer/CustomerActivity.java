/*
 * Home screen that shows either a logged-out or a logged-in header, a city label and a grid of
 * menu entries. onCreate looks up the views, hides both city layouts and builds the menu. onResume
 * registers a station-change broadcast receiver, shows the second city from CityListProvider, and
 * switches the header and menu according to AppConfig.currentUser and AppConfig.customerType.
 * onPause unregisters the receiver, and the receiverRegistered flag keeps registration and removal
 * paired. Pressing Back exits the whole app through EBPPApplication.
 */
package com.neusoft.ebpp.views.customer;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.UserInfo;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.LoginRegister;
import com.neusoft.ebpp.utils.city.CityListProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 用户 主页面
 */
public class CustomerActivity extends BaseActivity {

	private EBPPApplication app;
	private LinearLayout mainHead;
	private LinearLayout loginHead;
	private GridView menuGrid = null;
	private SimpleAdapter menuAdapter;
	private TextView loginText;
	private UserInfo user;
	private Button existButton;
	private List<String> cityList;
	private CityListProvider cityHelper = new CityListProvider(this);
	String selectedCity;//当前选择的城市
	private TextView custext;//用户标识 企业/个人
	LoginRegister loginRegister;
	TextView cityText;
	private ImageView img;
	TextView cityText2;
	private ImageView mainhead_city_login;
	private LinearLayout mainlyout;
	private LinearLayout mainlyout_main;
	/**
	 * A new receiver is created on each resume that finds none registered, and it is removed again
	 * in onPause.
	 */
	private StationReceiver stationReceiver;
	private boolean receiverRegistered;
	/**
	 * This is the only action in the receiver's IntentFilter.
	 */
	String stationChangeAction = "com.neusoft.broadcast.STATION_CHANGE_ACTION";

	/**
	 * 供同包的监听器重建菜单
	 */
	static void refreshMenu(final CustomerActivity activity, final MenuItemClickListener ml) {
		// It is static and package-visible so listener classes in the same package can rebuild the
		// grid with a listener they supply.
		activity.initMenu(ml);
	}

	/**
	 * The adapter is replaced on each call, so the grid reflects the current
	 * AppConfig.currentUser. The "ItemImage" and "ItemText" keys map to the image and text views
	 * of R.layout.meunitem.
	 */
	private void initMenu(final MenuItemClickListener ml) {
		menuAdapter = new SimpleAdapter(this, buildMenuItems(), 
				R.layout.meunitem, new String[] { "ItemImage", "ItemText" }, new int[] { R.id.ItemImage,
						R.id.ItemText });
		// A transparent selector hides the grid's default highlight on pressed items.
		menuGrid.setSelector(new ColorDrawable(Color.TRANSPARENT));
		menuGrid.setAdapter(menuAdapter);
		menuGrid.setOnItemClickListener(ml);
	}

	private ArrayList<HashMap<String, Object>> buildMenuItems() {
		// Each item's list position equals its case index, 0 to 3. The loop runs to 5, but index 4
		// falls to default and adds nothing, so the list holds four entries.
		ArrayList<HashMap<String, Object>> menuItemList = new ArrayList<HashMap<String, Object>>();
		int menuCount = 5;
		for (int i = 0; i < menuCount; i++) {
			HashMap<String, Object> menuItem;
			switch (i) {
			case 0:
				menuItem = new HashMap<String, Object>();
				// The identity entry shows button_hyrz_click only for a logged-in user whose auth
				// state is "1001". No user, or any other state, gets hyrz_btn.
				if(AppConfig.currentUser!=null){
					if("1001".equals(AppConfig.currentUser.getAuthState())){
						menuItem.put("ItemImage", R.drawable.button_hyrz_click);
					}else{
						menuItem.put("ItemImage", R.drawable.hyrz_btn);
					}
				}else{
					menuItem.put("ItemImage", R.drawable.hyrz_btn);
				}
				  
				menuItem.put("ItemText", getString(R.string.user_identify));
				menuItemList.add(menuItem);
				break;
			case 1:
				menuItem = new HashMap<String, Object>();
				menuItem.put("ItemImage", R.drawable.xgmm_btn);
				menuItem.put("ItemText", getString(R.string.change_password));
				menuItemList.add(menuItem);
				break;
			case 2:
				menuItem = new HashMap<String, Object>();
				menuItem.put("ItemImage", R.drawable.btn_aboutu);
				menuItem.put("ItemText", getString(R.string.aboutus));
				menuItemList.add(menuItem);
				break;
			case 3:
				menuItem = new HashMap<String, Object>();
				menuItem.put("ItemImage", R.drawable.share_btn);//分享与反馈
				menuItem.put("ItemText",  getString(R.string.share_interaction));
				menuItemList.add(menuItem);
				break;
			default:
				break;
			}
		}
		return menuItemList;
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.homemain);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		loginRegister = new LoginRegister();
		loginRegister.init((Context)this);
		/* 初始化UI控件信息 */
		mainHead = (LinearLayout) findViewById(R.id.main_head);//未登录主页
		loginHead = (LinearLayout) findViewById(R.id.login_head);//已登录主页
		loginText = (TextView) findViewById(R.id.loginText);//用户登录号
		menuGrid = (GridView) findViewById(R.id.GridView);
		custext = (TextView) findViewById(R.id.custext);//用户标识 企业/个人
		cityText = (TextView) findViewById(R.id.head_city_txt);//选择城市
		img = (ImageView) findViewById(R.id.head_city_img);
		cityText2 = (TextView) findViewById(R.id.head_city_txt_login);
		mainhead_city_login = (ImageView) findViewById(R.id.head_city_img_login);
		mainlyout = (LinearLayout) findViewById(R.id.city_lyout);//城市
		mainlyout.setVisibility(View.INVISIBLE);
		mainlyout_main = (LinearLayout) findViewById(R.id.city_lyout_login);//城市
		mainlyout_main.setVisibility(View.INVISIBLE);
		OnClickListener cityClickListener = new CityClickListener(this);
		/* 触摸选择城市事件(未登录) */
		img.setOnClickListener(cityClickListener);
		/* 触摸选择城市事件(已登录) */
		mainhead_city_login.setOnClickListener(cityClickListener);
		initMenu(new MenuItemClickListener(this));
	}

	@Override
	public boolean onKeyDown(final int keyCode, final KeyEvent event) {
		// Back is always consumed (the method returns true) after asking the application to exit;
		// any other key goes to the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			app.exitApp();
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);

	}

	@Override
	protected void onPause() {
		super.onPause();
		// onPause follows each onResume, so the receiver registered there is the one removed here.
		// Clearing the flag makes the next resume register a new receiver.
		unregisterReceiver(stationReceiver);
		receiverRegistered = false;
	}
	@Override
	protected void onResume() {
		super.onResume();
		if(!receiverRegistered) {
			stationReceiver = new StationReceiver(this);
			//创建IntentFilter
			IntentFilter intentFilter = new IntentFilter();
			//指定BroadcastReceiver监听的Action
			intentFilter.addAction(stationChangeAction);
			//注册BroadcastReceiver
			registerReceiver(stationReceiver, intentFilter);
			receiverRegistered = true;
		}
		/*获取城市 */
		cityList = cityHelper.getCityList();
		// Index 1 is the second city, so getCityList must return at least two entries or this
		// throws IndexOutOfBoundsException.
		selectedCity = cityList.get(1);
		cityText.setText(selectedCity);//未登录城市
		cityText2.setText(selectedCity);//已登录城市
		/* 登录用户信息 */
		if (AppConfig.currentUser != null) {
			loginText.setText(AppConfig.currentUser.getDisplayName());
			
		}
		if (AppConfig.currentUser != null) {//判断是否登录
			user = AppConfig.currentUser;
			String userState = user.getState();
			// Enterprise customers hide the custext label and personal customers show it. A
			// customerType that matches neither leaves the label and the menu as they were.
			if (AppConfig.enterpriseType.equals(AppConfig.customerType)) {
				loginText.setText(AppConfig.currentUser.getDisplayName());//用户登录名称
				custext.setVisibility(View.GONE);
				initMenu(new MenuItemClickListener(this));
			} else if (AppConfig.personalType.equals(AppConfig.customerType)) {
				loginText.setText(AppConfig.currentUser.getDisplayName());//用户登录名称
				custext.setVisibility(View.VISIBLE);
				initMenu(new MenuItemClickListener(this));
			}

			// The logged-in header replaces the logged-out one only when the user's state equals
			// AppConfig.successCode; otherwise both headers keep their earlier visibility.
			if (AppConfig.successCode.equals(userState)) {
				mainHead.setVisibility(View.GONE);//隐藏登录页面
				loginHead.setVisibility(View.VISIBLE);//显示用户名称
				/* 初始化UI控件信息 */
				existButton = (Button) findViewById(R.id.existbutton);//退出
				/* 触摸退出事件 */
				existButton.setOnClickListener(new ExistClickListener(this));
			}
		} else {
			// With no user, the logged-out header is shown and the menu is rebuilt, so the
			// identity entry falls back to hyrz_btn.
			mainHead = (LinearLayout) findViewById(R.id.main_head);
			loginHead = (LinearLayout) findViewById(R.id.login_head);
			mainHead.setVisibility(View.VISIBLE);
			loginHead.setVisibility(View.GONE);
			initMenu(new MenuItemClickListener(this));
		}
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int screenHeight = dm.heightPixels;
		// The grid is made 30 pixels taller than the screen, for example 1950 for a
		// 1920-pixel-high display.
		menuGrid.getLayoutParams().height=screenHeight+30;
	}
}
