/*
 * Map screen for chosen stores, built on the Baidu map SDK. It keeps the shared list
 * AppConfig.selectedStores, pushing any store passed as the "store" extra to its front. It then
 * shows the front store on a MapView. onCreate creates the application-wide BMapManager if needed
 * and sets up the map, buttons and MKSearch, whose results go to SearchResultListener. A store
 * without coordinates is searched by name in its city; otherwise an overlay item is made and its
 * point reverse-geocoded. The activity's lifecycle calls are forwarded to the map view, and the
 * Back key returns to StoreQueryActivity.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.BMapManager;
import com.baidu.mapapi.map.MKMapViewListener;
import com.baidu.mapapi.map.MapController;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.OverlayItem;
import com.baidu.mapapi.search.MKSearch;
import com.baidu.platform.comapi.basestruct.GeoPoint;
import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.MapGeneralListener;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.StoreInfo;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

/*
 * 地图搜索->地图显示
 */
public class StorePoiSearchActivity extends BaseActivity {
	MapView mapView = null;
	private MapController mapController = null;
	public MKMapViewListener mapListener = null;
	MKSearch search = null;
	Button searchButton = null;
	EditText searchInput;
	Button clearButton = null;
	Button cityButton = null;
	Button nearbyButton = null;
	Button switchToSelfButton = null;
	ListView resultList = null;
	private EBPPApplication app;
	private Button backButton;
	public List<OverlayItem> overlays = new ArrayList<OverlayItem>();
	public static String[] keywords = {};		
	private Button routeButton;
	public LocationManager locationManager;
	private StoreInfo store;

	// 隐藏软键盘
	static void hideSoftInput(StorePoiSearchActivity activity) {
		((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
				.hideSoftInputFromWindow(activity.searchInput.getWindowToken(), 0);
	}

	/**
	 * Searches only when the search button triggered the call, in the city of the first selected
	 * store; with no store chosen yet there is no city to search in.
	 */
	final void searchPoi(View view) {
		// The view must be the search button itself. selectedStores is created in onCreate, so
		// this relies on onCreate having run.
		if (searchButton.equals(view) && !AppConfig.selectedStores.isEmpty()) {
			search.poiSearchInCity((AppConfig.selectedStores.getFirst()).getCity(), searchInput
					.getText().toString());
		} 
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		 
		setContentView(R.layout.store_poisearch);
		
		Bundle data = getIntent().getExtras();
		// Back from the route screen comes without extras, and shows the stores chosen before.
		store = data == null ? null : (StoreInfo)data.getSerializable("store");
		// The list is static in AppConfig, so it lives across launches of this screen for the life
		// of the process.
		if (AppConfig.selectedStores == null){
			AppConfig.selectedStores = new LinkedList<StoreInfo>();

		}
		
		if (store != null){
			// The newest store goes to the head. A store passed again is added again, since
			// duplicates are not checked.
			AppConfig.selectedStores.addFirst(store);
			
		}
		app = (EBPPApplication)this.getApplication();
		// Created and initialised only on the first launch; later launches reuse the manager
		// stored on the application.
		if (app.mapManager == null) {
			app.mapManager = new BMapManager(this);
			app.mapManager.init("YOUR_BAIDU_MAP_KEY", new MapGeneralListener());
		}
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		mapView = (MapView) findViewById(R.id.bmapView);
		mapController = mapView.getController();
		mapView.setLongClickable(true);
		mapView.getController().setZoom(14);
		mapView.getController().enableClick(true);
		mapView.displayZoomControls(true);
		searchInput = (EditText)findViewById(R.id.searchkey);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new PoiSearchBackClickListener());
		routeButton = (Button)findViewById(R.id.homebutton);
		routeButton.setBackgroundResource(R.drawable.shortinput);
		// Sizes are in pixels.
		routeButton.setWidth(60);
		routeButton.setHeight(50);
		routeButton.setText("获取路线");
		routeButton.setOnClickListener(new RouteButtonListener());
		switchToSelfButton = (Button) findViewById(R.id.exchange);   
		switchToSelfButton.setText("切换到自己");
		switchToSelfButton.setOnClickListener(new SwitchToSelfClickListener());
		if (store != null){
			searchInput.setText(store.getName());
			
		}
		mapListener = new MapViewListener(this);
		mapView.regMapViewListener(EBPPApplication.getInstance().mapManager, mapListener);
		mapView.getController().enableClick(true);
		mapView.getController().setZoom(14);

		search = new MKSearch();
		// Results of both the name search and the reverse geocode below arrive in
		// SearchResultListener.
		search.init(app.mapManager, new SearchResultListener(this));
		searchButton = (Button) findViewById(R.id.search);
		SearchButtonClickListener searchLinser = new SearchButtonClickListener(this);
		searchButton.setOnClickListener(searchLinser);
		// Null when no store was passed on any launch.
		store = (AppConfig.selectedStores.peekFirst());
		if (store != null){
			searchInput.setText(store.getName());
			// Coordinates of exactly 0.0 and 0.0 count as unknown. In that case the store is found
			// by its trimmed name, and nothing is searched when the name is null.
			if (store.getLongitude() == 0.0 && store.getLatitude()==0.0){
				if (store.getName() != null){
					search.poiSearchInCity(store.getCity(),store.getName().trim());
				}
				
			}else{
				 // GeoPoint takes micro-degrees: latitude 39.915 becomes 39915000. The cast
				 // truncates toward zero.
				 GeoPoint point = new GeoPoint((int)(store.getLatitude() * 1E6),(int)(store.getLongitude() * 1E6));  
				 OverlayItem item = new OverlayItem(point, store.getTitle(), store.getName());					
				 overlays.add(item);
				 // 同时让MKSearch去通过位置的经纬度，来反向查找可以获得的具体地址						 
				 search.reverseGeocode(point);						
					
			}
			 
						
			
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {		
		return true;
	}

	@Override
	protected void onDestroy (){
		// Releases the map before the activity is torn down.
		mapView.destroy();
		super.onDestroy();
	}

	@Override
	protected void onPause (){
		mapView.onPause();
		super.onPause();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		mapView.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume (){
		// Runs on every resume. app.mapManager was ensured in onCreate, so it is non-null here.
		mapView.onResume();
		app.mapManager.start();
		super.onResume();		
		TextView titleView = (TextView)findViewById(R.id.text);
		titleView.setText(R.string.store_map_title);
		
	}

	@Override
	protected void onSaveInstanceState (Bundle outstate){
		super.onSaveInstanceState(outstate);
		mapView.onSaveInstanceState(outstate);
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back opens StoreQueryActivity with FLAG_ACTIVITY_SINGLE_TOP, so an instance already on
		// top is reused rather than stacked. Returning true keeps this activity from being
		// finished.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		Intent intent = new Intent();
		intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setClass(this, StoreQueryActivity.class);
		startActivity(intent);
		return true;
	}



}
