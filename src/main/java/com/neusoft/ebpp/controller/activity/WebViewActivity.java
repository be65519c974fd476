/*
 * Shows a page in a WebView. The title, URL and optional notes text come from the launching
 * intent, and start builds that intent from a title and a URL. onCreate finds the views, installs
 * WebViewCallbackClient, and then setupWebView applies the settings and starts loading, with
 * loadingView made visible first. dispatchTouchEvent counts repeated taps at nearly the same spot;
 * enough of them reveal a debug panel once, and its button is wired to WebUrlGoListener.
 * sendHeadRequest sends an HTTP HEAD request and logs the status code.
 */
package com.neusoft.ebpp.controller.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.LogUtils;
import com.neusoft.ebpp.utils.StatUtils;

import java.io.IOException;

import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpHead;
import org.apache.http.impl.client.DefaultHttpClient;

/**
 * 通用WebView显示类
 */
public class WebViewActivity extends TitleBarActivity {

	public static final String KEY_TITLE = "title";// 传入webview标题
	public static final String KEY_URL = "url";// 传入webview地址
	/**
	 * Optional text shown in a notes block above the page; start does not set it.
	 */
	public static final String KEY_NOTES = "notes";

	WebView webView;
	private TextView notesText;
	private View notesLayout;
	View loadingView;
	/**
	 * The coordinates of the previous finger-down, used by dispatchTouchEvent to decide whether a
	 * tap repeats the last one.
	 */
	private int lastX;
	private int lastY;
	private int tapCount = 0;// 激活开发者模式被点击的次数
	private boolean debugEnabled = false;

	/**
	 * 启动WebViewActivity
	 */
	public static void start(Context context, String title, String url) {
		Intent intent = new Intent(context, WebViewActivity.class);
		intent.putExtra(KEY_TITLE, title);
		intent.putExtra(KEY_URL, url);
		context.startActivity(intent);
	}

	/**
	 * 检查指定的url状态
	 */
	void sendHeadRequest(String url) {
		// Runs the HEAD request on the calling thread with a new DefaultHttpClient each time.
		try {
			HttpHead head = new HttpHead(url);
			HttpClient client = new DefaultHttpClient();
			HttpResponse response = client.execute(head);
			int code = response.getStatusLine().getStatusCode();

			// The log line holds the URL and the status code. An IOException is caught, and
			// nothing is logged in that case.
			Log.d("---", url + "    " + code);
		} catch (IOException e) {
		}
	}

	/**
	 * 展示调试面板
	 */
	private void showDebugPanel() {
		View view = findViewById(R.id.debug_view);
		view.setVisibility(View.VISIBLE);
		// The panel's button listener is given the panel view, so it can read inputs inside it.
		view.findViewById(R.id.btn).setOnClickListener(
				new WebUrlGoListener(this, view));
	}

	/**
	 * 设置WebView属性
	 */
	@SuppressLint("SetJavaScriptEnabled")
	private void setupWebView() {
		// The cache is cleared and the no-cache mode is set, so each open fetches the page fresh.
		// JavaScript is enabled for the page.
		webView.clearCache(true);
		webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
		webView.getSettings().setJavaScriptEnabled(true);

		String title = getIntent().getStringExtra(KEY_TITLE);
		String url = getIntent().getStringExtra(KEY_URL);
		String notes = getIntent().getStringExtra(KEY_NOTES);

		{// Notes
			// Missing or empty notes hide the whole notes block; otherwise the text is shown.
			if (TextUtils.isEmpty(notes)) {
				notesLayout.setVisibility(View.GONE);
			} else {
				notesText.setText(notes);
			}
		}

		// With no title extra, the title bar falls back to the explanation string.
		if (TextUtils.isEmpty(title)) {
			setTitleBar(R.string.explain, true, 0);
		} else {
			setTitleBarIcons(title, true, 0);
		}

		// With no URL, a toast is shown and nothing is loaded.
		if (TextUtils.isEmpty(url)) {
			AppUtils.showToast(this, R.string.correct_url);
		} else {
			loadingView.setVisibility(View.VISIBLE);
			webView.loadUrl(url);
			LogUtils.log("webview:" + url);
		}
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Tap counting stops for good once the debug panel has been shown.
		if (!debugEnabled && ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			// Distance is compared with the previous tap's coordinates, which start at 0,0; only
			// finger-down events count, so moves and long presses do not reach the threshold.
			if (Math.abs(ev.getX() - lastX) < 50
					&& Math.abs(ev.getY() - lastY) < 50) {
				tapCount++;
			} else {
				tapCount = 0;
			}
			lastX = (int) ev.getX();
			lastY = (int) ev.getY();
			// The count must go above 20. A first tap far from 0,0 resets it to 0, and the next 21
			// taps, each within 50 pixels of the one before, bring it to 21. That is 22 taps in
			// all.
			if (tapCount > 20) {// 激活开发者
				tapCount = 0;
				showDebugPanel();
				debugEnabled = true;
				// Because debugEnabled is set first, this statistics event is sent at most once
				// per activity instance.
				StatUtils.event(getApplicationContext(), "startdebug").commit();
			}
		}
		// Every touch is still passed on, so taps that are counted also reach the page and the
		// other views.
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
		case R.id.bar_left:
			finish();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_about);

		webView = (WebView) findViewById(R.id.about_webview);
		notesText = (TextView) findViewById(R.id.webview_notes);
		notesLayout = findViewById(R.id.webview_layout_notes);
		loadingView = findViewById(R.id.webiew_loading);
		// The client is installed before setupWebView calls loadUrl, so it sees the first page
		// load.
		webView.setWebViewClient(new WebViewCallbackClient(this));
		setupWebView();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
