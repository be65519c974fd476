/*
 * Shows a driving route in a WebView, from the device's last known location to the first store in
 * AppConfig.selectedStores. loadMapRoute takes the newer of the GPS and network fixes and builds a
 * Baidu Maps direction URL with origin, destination and the store's city. It loads a small HTML
 * page whose onload script sends the WebView to that URL. onCreate wires the views and buttons,
 * prepares a rotate animation, then calls loadMapRoute once. The Back key opens
 * StorePoiSearchActivity instead of closing this screen.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.StoreInfo;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.net.URLEncoder;

public class StorePoiRouteActivity extends BaseActivity {
	
	/**
	 * Re-read from the head of the shared list on each route load.
	 */
	private StoreInfo selectedStore;
	/**
	 * Label given to the origin point inside the route URL.
	 */
	private String selfName = "我自己";
	private String baseUrl = "http://api.map.baidu.com/direction?";
	private final int timeoutMillis = 1000;
	Button homeButton;
	private Button backButton;
	/**
	 * Must be assigned before loadMapRoute runs; onCreate does this first.
	 */
	public LocationManager locationManager;
	Animation rotateAnimation;
	private double latitude;
	private double longitude;
	private TextView titleView;
	private EBPPApplication app;
	private WebView mapWebView;
	
	final void loadMapRoute(){
		Location gpsLocation = null;
		Location networkLocation = null;
		Location location = null;
		try {
			gpsLocation = locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			networkLocation = locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
			if (gpsLocation != null && networkLocation != null) {
				// Picks the fix with the later timestamp: GPS at 1000 and network at 2000 gives
				// network. Equal times also pick network, because the test is strict.
				location = gpsLocation.getTime() > networkLocation.getTime() ? gpsLocation : networkLocation;
			} else if (gpsLocation != null && networkLocation == null) {
				location = gpsLocation;
			} else if (gpsLocation == null && networkLocation != null) {
				location = networkLocation;
			} 
		} catch (Exception e) {
			e.printStackTrace();
		}
		if (location == null) {
			ToastUtil.show(getString(R.string.mylocation_failed), AppConfig.currentContext);
		} else {
			latitude = location.getLatitude();
			longitude = location.getLongitude();
			// AppConfig.selectedStores must hold at least one store; getFirst throws on an empty
			// list.
			selectedStore = AppConfig.selectedStores.getFirst();
			// Gives, for example, "latlng:39.9,116.4|name:我自己".
			String origin = "latlng:" + String.valueOf(latitude) + "," + String.valueOf(longitude) + "|name:" + selfName;
			String destination = "latlng:" + selectedStore.getLatitude() + ","+selectedStore.getLongitude() + "|name:"+selectedStore.getName();
			// Each parameter is URL-encoded, so ':', '|', ',' and quotes are escaped before being
			// joined with '&'.
			String route  = baseUrl + 
             "origin=" + URLEncoder.encode(origin) +"&"+
             "destination=" + URLEncoder.encode(destination) +"&"+
             "region=" + URLEncoder.encode(selectedStore.getCity()) +"&"
             +"mode=driving&output=html" ; 
			// The URL sits inside a double-quoted JavaScript string. This is safe only because the
			// encoding above turns quote characters in the parameters into %22.
			final String htmlCode = 
				"<html>" + "<head>" + 
			    "<script language=\"javascript\" type=\"text/javascript\">" + 
			    "function onPageLoad(){" +
				"window.location = \"" + route + "\";" + "}" + 
			    "</script>" +
			  "</head>" +
			  "<body onload=\"onPageLoad()\"></body>"+
			  "</html>";
			// The redirect happens in the page's onload script, so JavaScript must be on for the
			// route page to appear.
			mapWebView.loadDataWithBaseURL("", htmlCode, "text/html", "utf-8", null);
			mapWebView.getSettings().setJavaScriptEnabled(true);
			mapWebView.setWebChromeClient(new WebChromeClient());	
		}
	}
	
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.getmaproute);
		app = (EBPPApplication)getApplication();
		locationManager = (LocationManager)getSystemService(Context.LOCATION_SERVICE);
		mapWebView = (WebView)findViewById(R.id.maproute);
		titleView = (TextView)findViewById(R.id.text);
		titleView.setText(R.string.route);
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new RouteBackClickListener());
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setBackgroundResource(R.drawable.btn_reloading_wh);	
		homeButton.setOnClickListener(new RouteHomeClickListener());
		// Half turn from -180 to 0 degrees around the view centre over 1000 ms, holding the final
		// angle.
		rotateAnimation = new RotateAnimation(-180,0, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
		rotateAnimation.setDuration(1000);
		rotateAnimation.setFillAfter(true);
		loadMapRoute();
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Other keys go to default handling. Back starts the search screen without extras and
		// returns true, so the default finish does not run.
		if (keyCode != KeyEvent.KEYCODE_BACK)
			return super.onKeyDown(keyCode, event);
		Intent intent = new Intent();
		intent.setClass(this, StorePoiSearchActivity.class);
		startActivity(intent);
		return true;
	}
	
	

}
