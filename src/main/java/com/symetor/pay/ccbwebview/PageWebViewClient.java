package com.symetor.pay.ccbwebview;

import android.graphics.Bitmap;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Loads links in the screen's web view unless an interceptor takes them, and reports page loads
 * to the screen's handler.
 */
class PageWebViewClient extends WebViewClient {
	private final CCBWebviewActivity activity;

	PageWebViewClient(CCBWebviewActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		// True means an interceptor took the url and the web view does not load it; false lets it
		// load.
		return activity.interceptUrl(url);
	}

	@Override
	public void onPageStarted(WebView view, String url, Bitmap favicon) {
		// Posted rather than handled here, so the views change on the main looper.
		activity.handler.sendEmptyMessage(UrlMessageHandler.PAGE_STARTED);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		activity.handler.sendEmptyMessage(UrlMessageHandler.PAGE_FINISHED);
	}
}
