package com.symetor.pay.ccbwebview;

import android.content.Context;
import android.webkit.WebView;

/** What an interceptor's doIntercept(Object) gets: the screen, the url and the web view. */
public class InterceptParams {
	/**
	 * There are setters only; each field stays null until it is set.
	 */
	private Context context;
	private String url;
	private WebView webView;

	public void setContext(Context context) {
		this.context = context;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setWebView(WebView webView) {
		this.webView = webView;
	}
}
