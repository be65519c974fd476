/*
 * Starts a Weibo OAuth flow in a WebView. It first removes all cookies and the cache, so no
 * earlier login carries over. It then asks for a request token with the app callback URI, stores
 * the token in ShareSession and loads the mobile authorization page. If the token request fails,
 * the screen shows a network error and closes.
 */
package com.neusoft.ebpp.views.interaction;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebView;
import android.widget.Toast;

import com.neusoft.ebpp.R;

import weibo4android.Weibo;
import weibo4android.WeiboException;
import weibo4android.http.RequestToken;

/**
 * <p>
 * Description: OAuth授权
 * </p>
 * 
 */
public class OAuthActivity extends Activity {

	/** WebView控件 */
	private WebView webView;

	/** token **/
	String token;

	/** 授权的地址 */
	String authUrl;

    private ProgressDialog progressDialog;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.oauthwebview);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("请稍候...");
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// CookieSyncManager is created before the CookieManager is used.
		CookieSyncManager.createInstance(this);
		CookieManager.getInstance().removeAllCookie();
		webView = (WebView) findViewById(R.id.web);
		webView.clearCache(true);
		// The WebView does not store passwords or form entries typed on the login page.
		webView.getSettings().setSavePassword(false);
		webView.getSettings().setSaveFormData(false);

		Weibo weibo = new Weibo();
		try {
			// The authorization page redirects to this callback URI once the user grants access.
			RequestToken weiboToken = weibo.getOAuthRequestToken("weibo4android://OAuthActivity");
			ShareSession.getInstance().setRequestToken(weiboToken);
			// "&display=mobile" asks for the mobile layout of the page.
			authUrl = weiboToken.getAuthenticationURL() + "&display=mobile";
		} catch (WeiboException e) {
			e.printStackTrace();
			Toast.makeText(getApplicationContext(), R.string.task_failed_network_err, Toast.LENGTH_SHORT).show();
			finish();
			// The return stops the WebView from loading a null URL after finish.
			return;
		}
		// The token is read after the request token has been stored in the session.
		token = ShareSession.getInstance().getOAuthToken();

		webView.clearCache(false);
		// JavaScript and zoom are enabled only after the token request has succeeded.
		webView.getSettings().setJavaScriptEnabled(true);
		webView.getSettings().setSupportZoom(true);
		webView.getSettings().setBuiltInZoomControls(true);
		webView.loadUrl(authUrl);
	}
}
