/*
 * Shows a paged list of stores that can be narrowed by area, trade, keyword and distance from the
 * device's last known position, and lets the user dial a store's phone number. onCreate wires the
 * views to shared click listeners and issues the first query. queryStores turns the current filter
 * state (areaIndex, tradeIndex, scopeIndex, keyword, pageNo, locationData) into a
 * StoreQueryRequest. onStoresLoaded parses each JSON page and appends its sellers to storeList,
 * which backs the list adapter. Because loading only appends, a new search needs resetQuery first
 * to return to page 1 with an empty list.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.mapapi.map.LocationData;
import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.StoreInfo;
import com.neusoft.ebpp.service.store.StoreQueryRequest;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.MessageHelper;
import com.neusoft.ebpp.commons.widget.PageLoadListener;
import com.neusoft.ebpp.commons.widget.XListView;
import com.neusoft.ebpp.commons.widget.wheelview.StringWheelAdapter;
import com.neusoft.ebpp.commons.widget.wheelview.WheelView;

import java.lang.ref.SoftReference;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreQueryActivity extends BaseActivity implements
		PageLoadListener {
	/**
	 * Static, so this running sum of sellersCount values lasts across instances of the activity;
	 * in this class only onStoresLoaded changes it.
	 */
	static int sellersTotal = 0;
	private EBPPApplication app;
	private Button homeButton;
	private Button backButton;
	private String logTag = "StoreQueryActivity";
	LinkedList<StoreInfo> storeList;
	private BaseAdapter adapter;
	private LinearLayout searchLayout;
	private ImageButton deleteSearchButton;
	private ImageButton searchPicButton;
	private LinearLayout shaiSelectLayout;
	TextView scopeLabel;
	TextView areaTextView;
	TextView tradeTextView = null;
	ImageView areaArrow;
	ImageView tradeArrow2;
	ImageView searchArrow;
	ImageView scopeArrow;
	private LinearLayout cityAreaLayout;
	private LinearLayout tradeLayout;
	XListView storeListView;
	EditText searchEdit;

	int pageIndex = 0;
	/**
	 * Pages are numbered from 1; resetQuery sets this back to 1.
	 */
	int pageNo = 1;
	/**
	 * Sent as is on every query, so the empty default is also sent.
	 */
	String keyword = "";
	private int pageSize = 10;

	/**
	 * Fixed pool: at most five tasks run at once, and any others wait in its queue.
	 */
	ExecutorService threadPool = Executors.newFixedThreadPool(5);

	/**
	 * Bitmaps are held through soft references so the garbage collector can reclaim them under
	 * memory pressure; a cleared entry returns null from get().
	 */
	public Map<String, SoftReference<Bitmap>> imageCache = new HashMap<String, SoftReference<Bitmap>>();

	/**
	 * Position 0 of areaNames and of tradeNames is never sent as a filter, because queryStores
	 * sets a name only for an index above 0; selecting position 0 therefore means no restriction.
	 */
	final String[] areaNames = { "上海市", "黄浦区", "静安区", "徐汇区", "闸北区", "虹口区",
			"长宁区", "普陀区", "浦东新区", "杨浦区", "闵行区", "宝山区", "南汇区", "卢湾区", "嘉定区",
			"奉贤区", "崇明区", "崇明县", "松江区", "金山区", "青浦区" };

	final String[] tradeNames = { "所有行业", "休闲娱乐", "医疗药房", "各类专卖", "大型百货",
			"家电家居", "宾馆酒店", "教育培训", "汽车美容", "生活服务", "票务旅游", "超市卖场", "连锁书店",
			"食品西点", "餐饮连锁" };

	final String[] scopeNames = { "未设定", "附近500m", "附近1km", "附近2km" };

	/**
	 * Parallel to scopeNames: the same index gives the label and the radius in meters. For
	 * example, index 2 shows the third label and sends 1000, while index 0 sends no scope at all.
	 */
	final int[] scopeMeters = { 0, 500, 1000, 2000 };

	private Handler queryHandler = new StoreQueryHandler(this);

	/**
	 * Current positions in areaNames, tradeNames and scopeNames. All start at 0 (no filter), and
	 * the dialogs open their wheels at these positions.
	 */
	int areaIndex;
	int tradeIndex;
	int scopeIndex;

	LocationManager locationManager;
	/**
	 * Null until updateLastKnownLocation succeeds; while it is null, queries carry no coordinates.
	 */
	LocationData locationData;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The layout must be set before any findViewById call. storeList must exist before the
		// adapter shows it and before queryStores, whose results are appended to it.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.store_main);
		storeList = new LinkedList<StoreInfo>();
		app = (EBPPApplication) getApplication();
		app.registerActivity(this);

		areaArrow = (ImageView) findViewById(R.id.store_trade_imageview_1);
		areaArrow.setBackgroundResource(R.drawable.shsx_arrow_d);
		tradeArrow2 = (ImageView) findViewById(R.id.store_trade_imageview_2);
		tradeArrow2.setBackgroundResource(R.drawable.shsx_arrow_d);
		searchArrow = (ImageView) findViewById(R.id.store_trade_imageview_3);
		searchArrow.setBackgroundResource(R.drawable.shsx_arrow_d);
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new HomeClickListener2());
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new BackClickListener2());
		searchEdit = (EditText) findViewById(R.id.store_search_edit);
		scopeArrow = (ImageView) findViewById(R.id.store_trade_imageview_4);
		scopeArrow.setBackgroundResource(R.drawable.shsx_arrow_d);
		shaiSelectLayout = (LinearLayout) findViewById(R.id.shai_select_btn_layout);
		storeListView = (XListView) findViewById(R.id.storeListView);
		storeListView.setPullLoadEnable(true);
		adapter = new StoreListAdapter(this);
		storeListView.setAdapter(adapter);
		storeListView.setPageLoadListener(this);
		storeListView.setOnItemClickListener(new StoreItemClickListener(this));
		areaTextView = (TextView) findViewById(R.id.store_area_textview);
		tradeTextView = (TextView) findViewById(R.id.store_trade_textview);
		cityAreaLayout = (LinearLayout) findViewById(R.id.city_area_layout);
		tradeLayout = (LinearLayout) findViewById(R.id.store_trade_layout);
		searchLayout = (LinearLayout) findViewById(R.id.store_search_layout);
		deleteSearchButton = (ImageButton) findViewById(R.id.delete_search_key);
		searchPicButton = (ImageButton) findViewById(R.id.ibSearchPic);
		scopeLabel = (TextView) findViewById(R.id.store_scope_label);
		SearchBarClickListener searchBarListener = new SearchBarClickListener(
				this);
		// A single SearchBarClickListener instance serves the filter, area, trade, search, clear,
		// scope and shaixuan controls.
		shaiSelectLayout.setOnClickListener(searchBarListener);
		cityAreaLayout.setOnClickListener(searchBarListener);
		tradeLayout.setOnClickListener(searchBarListener);
		// 初始化搜索和筛选按钮
		deleteSearchButton.setOnClickListener(searchBarListener);
		searchPicButton.setOnClickListener(searchBarListener);
		// 距离范围点击
		scopeLabel.setOnClickListener(searchBarListener);

		// Created on the main thread in onCreate, so the runnables posted by onLoadMore and
		// onRefresh run on the UI thread.
		handler = new Handler();

		// 初始化筛选按钮
		shaixuanButton = (Button) findViewById(R.id.shaixuan_store_btn);
		shaixuanButton.setOnClickListener(searchBarListener);

		// Obtained before the first query, but that query still carries no coordinates because
		// locationData is null at this point.
		locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
		queryStores();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The hardware back key opens AccountManagerActivity and returns true, so the default
		// finish never happens. The on-screen back button finishes this activity instead.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		Intent intent = new Intent();
		intent.setClass(StoreQueryActivity.this, AccountManagerActivity.class);
		startActivity(intent);
		return true;
	}

	@Override
	protected void onResume() {
		super.onResume();
		TextView textView = ((TextView) findViewById(R.id.text));
		textView.setText(R.string.shenFuCardSpecialStore);
	}

	private class HomeClickListener2 implements OnClickListener {

		@Override
		public void onClick(View view) {
			// 点击主页按钮（跳转到“账户管理”首页）
			Intent bintent = new Intent();
			// Starts AccountManagerActivity without finishing this one, so this screen stays on
			// the back stack.
			bintent.setClass(StoreQueryActivity.this,
					AccountManagerActivity.class);
			startActivity(bintent);
		}

	}

	private class BackClickListener2 implements OnClickListener {

		@Override
		public void onClick(View view) {
			StoreQueryActivity.this.finish();
		}

	}

	final void queryStores() {
		// A fresh request is built on every call, so no field from an earlier query carries over,
		// and the field is replaced each time.
		storeQuery = new StoreQueryRequest();
		if (areaIndex > 0)
			storeQuery.setAreaName(areaNames[areaIndex]);
		if (tradeIndex > 0)
			storeQuery.setTradeName(tradeNames[tradeIndex]);
		storeQuery.setKeyword(keyword);
		storeQuery.setPageNo(pageNo);
		storeQuery.setPageSize(pageSize);

		// Coordinates are added only once a location has been found.
		if (locationData != null) {
			storeQuery.setLongitude(locationData.longitude);
			storeQuery.setLatitude(locationData.latitude);
		}
		// Scope index 0 leaves the radius unset rather than sending 0.
		if (scopeIndex != 0)
			storeQuery.setScope(scopeMeters[scopeIndex]);

		StoreQueryActivity baseActivity = this;
		requestStores(storeQuery, baseActivity);

	}

	private StoreQueryRequest storeQuery;

	// 下拉加载更多数据
	@Override
	public void onLoadMore() {
		// Waits 1000 ms before LoadMoreRunnable runs on the main-thread handler.
		handler.postDelayed(new LoadMoreRunnable(this), 1000);
	}

	private Handler handler;

	// 刷新页面
	@Override
	public void onRefresh() {
		// 刷新
		handler.postDelayed(new RefreshRunnable(this), 1000);
	}

	// 加载结果数据
	@Override
	public final void onStoresLoaded(String result) {

		if (result != null) {

			try {
				// A missing sellersCount or sellers key throws here; the catch below still redraws
				// the list with whatever it already held.
				JSONObject jsonObj = new JSONObject(result);
				int sellersCount = jsonObj.getInt("sellersCount");

				// A page reporting 0 sellers turns off pull-to-load and hides dividers, and any
				// non-zero count turns both back on.
				if (sellersCount == 0) {
					storeListView.setPullLoadEnable(false);
					storeListView.setDividerHeight(0);
				} else {
					storeListView.setPullLoadEnable(true);
					storeListView.setDividerHeight(2);
				}
				sellersTotal += sellersCount;

				JSONArray sellersList = jsonObj.getJSONArray("sellers");

				if (sellersList != null && sellersList.length() > 0) {
					for (int i = 0; i < sellersList.length();

					i++) {
						// Every field is required: a seller missing any key throws, the rest of
						// the page is skipped, and sellers already added stay in the list; the
						// adapter is still notified.
						JSONObject sellerObj = (JSONObject) sellersList.get(i);
						StoreInfo storeInfo = new StoreInfo();
						// storeId (Integer.类型)：商户的内部编号 ；
						storeInfo.setAddress(sellerObj.getString("address")); // 商户的地址
						storeInfo.setAreaName(sellerObj.getString("areaName"));
						// 传入区域的中文名，如“浦东新区”
						storeInfo.setLogMediaId(sellerObj.getInt("logMediaId")); // 商户的介绍图
						// Read as an int and widened to long.
						storeInfo.setStoreId((long) sellerObj.getInt("storeId"));
						storeInfo.setStoreName(sellerObj.getString("storeName")); // 商户名称
						storeInfo.setTel(sellerObj.getString("tel")); // 商户的电话
						storeInfo.setTradeName(sellerObj.getString("tradeName"));
						// 传入行业的中文名，如“超市卖场”
						storeInfo.setLongitude(Double.valueOf(sellerObj
								.getDouble("longitude"))); // 经度值
						storeInfo.setLatitude(Double.valueOf(sellerObj
								.getDouble("latitude"))); // 纬度值
						storeInfo.setCity(sellerObj.getString("city")); // city
						storeInfo.setGeoFound(sellerObj.getInt("geoFound")); // geoFound
						storeList.add(storeInfo);
					}
				}
				adapter.notifyDataSetChanged();

			} catch (JSONException e) {
				adapter.notifyDataSetChanged();
				Log.e(logTag, "Json parse error");
				e.printStackTrace();
			}
		}
	}

	Dialog areaDialog;
	Dialog phoneDialog;
	Dialog scopeDialog;

	// 显示拨打商户电话的确认框
	static void showCallDialog(StoreQueryActivity activity, String phone) {
		// For a null, empty or whitespace-only number, no dialog is shown.
		if (phone != null && !"".equals(phone.trim())) {
			// Kept in phoneDialog so that dialPhone can dismiss it after the dialer opens.
			activity.phoneDialog = new Dialog(AppConfig.context,
					R.style.ContentOverlay);
			View view = LayoutInflater.from(AppConfig.context).inflate(
					R.layout.dialog_okcancel, null);
			TextView messageView = (TextView) view
					.findViewById(R.id.dialog_message);
			((TextView) view.findViewById(R.id.dialog_title))
					.setText(R.string.call_store_phone_tip);
			messageView.setText(phone);
			Button okButton = (Button) view.findViewById(R.id.ok);
			Button cancelButton = (Button) view.findViewById(R.id.cancel);
			okButton.setText("呼叫");
			cancelButton.setText("取消");
			okButton.setOnClickListener(new CallPhoneClickListener(activity,
					phone));
			cancelButton.setOnClickListener(new CancelCallClickListener(
					activity));
			activity.phoneDialog.setContentView(view);
			activity.phoneDialog.show();
		}
	}

	// 显示区域和行业的筛选框
	static void showFilterDialog(StoreQueryActivity activity) {
		activity.areaDialog = new Dialog(AppConfig.context,
				R.style.FullHeightDialog);
		View view = LayoutInflater.from(AppConfig.context).inflate(
				R.layout.store_shaixuan, null);
		view.findViewById(R.id.areaselector).setVisibility(View.VISIBLE);
		WheelView areaWheel = (WheelView) view.findViewById(R.id.areaselector);
		// Both wheels start at the activity's current areaIndex and tradeIndex.
		areaWheel.setAdapter(new StringWheelAdapter(activity.areaNames,
				(byte) 0));
		areaWheel.refreshItems();
		areaWheel.setCurrentItem(activity.areaIndex);
		WheelView tradeWheel = (WheelView) view
				.findViewById(R.id.tradeselector);
		tradeWheel.setAdapter(new StringWheelAdapter(activity.tradeNames,
				(byte) 0));
		tradeWheel.refreshItems();
		tradeWheel.setCurrentItem(activity.tradeIndex);
		Button sureButton = (Button) view.findViewById(R.id.btn_sure);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		// The confirm listener receives both wheels along with the activity.
		sureButton.setOnClickListener(new FilterConfirmClickListener(activity,
				areaWheel, tradeWheel));
		cancelButton.setOnClickListener(new FilterCancelClickListener(activity));
		activity.areaDialog.setContentView(view);
		activity.areaDialog.show();
	}

	// 取最新的已知位置，GPS 与网络定位中较新的一个
	static boolean updateLastKnownLocation(StoreQueryActivity activity) {
		Location gpsLocation = activity.locationManager
				.getLastKnownLocation(LocationManager.GPS_PROVIDER);
		Location bestLocation = activity.locationManager
				.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
		// The newer fix wins. With only one provider available, that one is used; with neither,
		// the result is null. With both, GPS is chosen only when its time is strictly later: GPS
		// at 1000 and network at 900 picks GPS, and equal times keep the network fix.
		if (gpsLocation != null || bestLocation == null) {
			if (gpsLocation != null && bestLocation == null) {
				bestLocation = gpsLocation;
			} else if (gpsLocation == null && bestLocation == null) {
				bestLocation = null;
			} else if (gpsLocation.getTime() > bestLocation.getTime()) {
				bestLocation = gpsLocation;
			}
		}
		// With no fix at all, a message is shown and locationData keeps its previous value.
		if (bestLocation == null) {
			MessageHelper.showMessage(
					activity.getString(R.string.mylocation_failed),
					AppConfig.context);
			return false;
		}
		// A new LocationData replaces the old one, and only latitude and longitude are copied into
		// it.
		activity.locationData = new LocationData();
		activity.locationData.latitude = bestLocation.getLatitude();
		activity.locationData.longitude = bestLocation.getLongitude();
		return true;
	}

	// 显示距离范围的选择框
	static void showScopeDialog(StoreQueryActivity activity) {
		activity.scopeDialog = new Dialog(AppConfig.context,
				R.style.FullHeightDialog);
		View view = LayoutInflater.from(AppConfig.context).inflate(
				R.layout.store_location_scope, null);
		view.findViewById(R.id.scopeselector).setVisibility(View.VISIBLE);
		WheelView scopeWheel = (WheelView) view
				.findViewById(R.id.scopeselector);
		scopeWheel.setAdapter(new StringWheelAdapter(activity.scopeNames,
				(byte) 0));
		scopeWheel.refreshItems();
		// The wheel opens at the current scopeIndex.
		scopeWheel.setCurrentItem(activity.scopeIndex);
		Button sureButton = (Button) view.findViewById(R.id.btn_sure);
		Button cancelButton = (Button) view.findViewById(R.id.btn_cancel);
		sureButton.setOnClickListener(new ScopeConfirmClickListener(activity,
				scopeWheel));
		cancelButton.setOnClickListener(new ScopeCancelClickListener(activity));
		activity.scopeDialog.setContentView(view);
		activity.scopeDialog.show();
	}

	// 结束列表的刷新和加载，并记录刷新时间
	static void stopListLoading(StoreQueryActivity activity) {
		// Both indicators are stopped whichever one was running, and the refresh label is set to
		// the current time.
		activity.storeListView.stopRefresh();
		activity.storeListView.stopLoadMore();
		// The pattern gives the year, month and day followed by a 24-hour hour and minute.
		String time = new SimpleDateFormat("yyyy年MM月dd日  HH:mm")
				.format(new Date());
		activity.storeListView.setRefreshTime(time);
	}

	public final void dialPhone(String tel) {
		try {
			if (tel == null || tel.equals(""))
				return;
			// Dashes are removed first, so "021-1234" becomes "0211234".
			tel = tel.replace("-", "");
			// matches() must consume the whole string, so only an all-digit number passes, even
			// with the reluctant quantifier; "+8621" fails on the plus sign and shows the toast.
			Pattern p = Pattern.compile("\\d+?");
			Matcher m = p.matcher(tel);
			if (m.matches() == false) {
				Toast.makeText(AppConfig.context, "号码格式不正确！",
						Toast.LENGTH_SHORT).show();
			} else {
				// ACTION_DIAL opens the dialer with the number filled in; it does not place the
				// call.
				Intent in = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"
						+ tel));
				startActivity(in);
				// Relies on showCallDialog having set phoneDialog. The dialog is dismissed only
				// after the dialer starts, so a rejected number leaves it open beneath the toast.
				phoneDialog.dismiss();
			}
		} catch (PatternSyntaxException e) {
			e.printStackTrace();
		}
	}

	final void resetQuery() {
		// Because onStoresLoaded only appends, clearing the list and returning to page 1 makes the
		// next queryStores replace the results. sellersTotal is left as is.
		pageNo = 1;
		storeList.clear();
		hideKeyboard();
	}

	final void hideKeyboard() {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		// Uses the search field's window token, so the keyboard is hidden for the window holding
		// searchEdit.
		imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);
	}

	final void toggleSearchBar() {
		// The arrow icon follows the visibility: down when the bar is hidden, up when it is shown.
		if (searchLayout.getVisibility() == View.VISIBLE) {
			searchLayout.setVisibility(View.GONE);
			searchArrow.setBackgroundResource(R.drawable.shsx_arrow_d);
		} else {
			searchLayout.setVisibility(View.VISIBLE);
			searchArrow.setBackgroundResource(R.drawable.shsx_arrow_u);
		}
	}

	private Button shaixuanButton;

}
