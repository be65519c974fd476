/*
 * WebViewClient for the H5 web activity. It hides the loading view when a page finishes and
 * cancels loading on any SSL error. It loads each link itself in the same WebView, while a
 * UrlLoadThread sends the activity's head request for that URL.
 */
package com.neusoft.ebpp.controller.activity;

import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 网页访问Client对象。
 *
 */
class WebViewCallbackClient extends WebViewClient{

	final WebViewActivity activity;
	/**
	 * 构造函数。持有指向当前活动的指针。
	 * 
	 * @param activity 当前H5访问活动。
	 */
	WebViewCallbackClient(WebViewActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 隐藏网页加载时的进度条。
	 */
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
		activity.loadingView.setVisibility(View.GONE);
	}
	
	/**
	 * 仅调用父类实现。
	 */
	public void onReceivedError(WebView view, int errorCode,
			String description, String failingUrl) {
		super.onReceivedError(view, errorCode, description, failingUrl);
	}
	
	/**
	 * 证书错误时中止加载。
	 */
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		handler.cancel();
	}
	
	/**
	 * 异步发送头信息请求，并在当前页面中加载地址。
	 */
	public boolean shouldOverrideUrlLoading(final WebView view, String url) {

		new UrlLoadThread(this,url).start();
		view.loadUrl(url);
		// Returning true tells the WebView the URL was handled here, so it does not load it a
		// second time itself.
		return true;
	}
}
