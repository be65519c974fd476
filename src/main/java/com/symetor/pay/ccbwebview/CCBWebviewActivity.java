/*
 * Hosts a web page inside a screen built in code. The screen has a title bar with a menu button, a
 * web view with a progress spinner laid over it, and a toolbar with back, forward and reload
 * buttons. onCreate reads the page URL from the launch intent's "url" extra and takes the title
 * from a static field that must be set before launch. The three toolbar buttons share one listener
 * and differ by the ids 1, 2 and 3. interceptUrl matches a URL against a static map from prefix to
 * class name and calls doIntercept on a new instance of each matching class.
 */
package com.symetor.pay.ccbwebview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.constants.StringConstants;
import com.symetor.pay.util.DrawableLoader;

import java.lang.reflect.Method;
import java.util.Iterator;
import java.util.Map;

public class CCBWebviewActivity extends Activity {
	Context context;
	boolean loading = false;

	WebView webView;
	Button reloadButton;
	Button goBackButton;
	Button goForwardButton;
	
	ProgressBar progressBar;
	/**
	 * Static, so it is shared by all instances and read once in onCreate. A title set after the
	 * activity is created does not change its title bar.
	 */
	private static String pageTitle;

	private LinearLayout.LayoutParams matchParams = 
						new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
						LayoutParams.MATCH_PARENT);

	private LinearLayout.LayoutParams wrapParams = 
						new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
						LayoutParams.WRAP_CONTENT);
	
	private RelativeLayout titleBar;
	
	public static void setPageTitle(String title){
		pageTitle = title;
	}
	
	/**
	 * A single instance, created during field initialization with this activity, serves all three
	 * toolbar buttons.
	 */
	private View.OnClickListener navClickListener = new NavClickListener(this);
	
	Handler handler = new UrlMessageHandler(this);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);

		context = this;
		
		LinearLayout baseView = new LinearLayout(context);
		baseView.setOrientation(LinearLayout.VERTICAL);
		baseView.setBackgroundDrawable(
							DrawableLoader.loadDrawable(context, 
							"image/ccb_pay_page_background0.jpg"));
		setContentView(baseView, matchParams);

		// --------------------------Title---------------------------
		
		titleBar = new RelativeLayout(context);
		// A weight of 0 keeps the title bar at its fixed height.
		LinearLayout.LayoutParams titleBarLayout = 
					new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
													DimenConstants.titleHeight,
													0);
		titleBar.setBackgroundDrawable(
				DrawableLoader.loadDrawable(context, 
							"image/ccb_pay_title_background.png"));
		titleBar.setPadding(DimenConstants.webTitlePaddingLeft, 0, DimenConstants.webTitlePaddingRight ,0);
		baseView.addView(titleBar, titleBarLayout);

		// ------------------WebView--------------------
		
		FrameLayout contentLayout = new FrameLayout(context);
		
		// A weight of 1 lets the content area take the height left over by the fixed-height title
		// bar and toolbar.
		LinearLayout.LayoutParams contentLayoutParams = 
					 new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
							 						LayoutParams.MATCH_PARENT,
							 						1);

		baseView.addView(contentLayout, contentLayoutParams);

		webView = new WebView(context);
		contentLayout.addView(webView, matchParams);

		LinearLayout progressLayout = new LinearLayout(context);
		progressLayout.setOrientation(LinearLayout.HORIZONTAL);
		progressLayout.setGravity(Gravity.CENTER);
		
		// The progress layout is added after the web view in a FrameLayout, so it is drawn on top
		// of the page. It fills the same area and centers its spinner.
		contentLayout.addView(progressLayout, matchParams);

		progressBar = new ProgressBar(context);
		progressBar.setVisibility(View.VISIBLE);
		progressLayout.addView(progressBar, wrapParams);
		
		// ---------------------Tool-------------------------
		
		LinearLayout linkToolBarLayout = new LinearLayout(context);
		linkToolBarLayout.setBackgroundDrawable(
							DrawableLoader.loadDrawable(context, 
							"image/btwapview_linktool_backgrounp.png"));
		
		linkToolBarLayout.setPadding(DimenConstants.toolBarPaddingHorizontal, 
									DimenConstants.toolBarPaddingTop,
									DimenConstants.toolBarPaddingHorizontal,
									DimenConstants.toolBarPaddingBottom);
		linkToolBarLayout.setOrientation(LinearLayout.HORIZONTAL);
		linkToolBarLayout.setGravity(Gravity.BOTTOM);

		LinearLayout.LayoutParams linkToolBarLayoutLayoutParams = 
								new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 
															  DimenConstants.toolBarHeight);
		baseView.addView(linkToolBarLayout, linkToolBarLayoutLayoutParams);
		
		LinearLayout goBackButtonLayout = new LinearLayout(context);
		goBackButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		// The back, forward and reload cells each have weight 1, so they split the toolbar width
		// equally. Each button inside keeps the fixed width toolButtonWidth.
		LinearLayout.LayoutParams goBackButtonLayoutParams = 
								new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
															  LayoutParams.FILL_PARENT, 
															  1);
		linkToolBarLayout.addView(goBackButtonLayout,
								goBackButtonLayoutParams);
		
		goBackButton = new Button(context);

		goBackButton.setGravity(Gravity.LEFT);
		goBackButton.setBackgroundDrawable(
							DrawableLoader.loadDrawable(context, 
							"image/ccb_pay_ccbwebview_goback.png"));
		LinearLayout.LayoutParams goBackButtonParams = 
									new LinearLayout.LayoutParams(DimenConstants.toolButtonWidth,
																	LayoutParams.FILL_PARENT);
		goBackButtonLayout.addView(goBackButton, goBackButtonParams);
		
		final LinearLayout goForwardButtonLayout = new LinearLayout(context);
		goForwardButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams goForwardButtonLayoutParams = 
							new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
														  LayoutParams.FILL_PARENT, 
														  1);
		
		linkToolBarLayout.addView(goForwardButtonLayout,
								goForwardButtonLayoutParams);

		goForwardButton = new Button(context);
		goForwardButton.setGravity(Gravity.LEFT);
		goForwardButton.setBackgroundDrawable(
						DrawableLoader.loadDrawable(context,
							"image/ccb_pay_ccbwebview_goforward.png"));
		LinearLayout.LayoutParams goForwardButtonParams = 
			new LinearLayout.LayoutParams(DimenConstants.toolButtonWidth,
										LayoutParams.FILL_PARENT);
		
		goForwardButtonLayout.addView(goForwardButton, goForwardButtonParams);
		
		// 占位用的linearlayout

		LinearLayout otherLayout = new LinearLayout(context);
		otherLayout.setOrientation(LinearLayout.HORIZONTAL);
		// A weight of 0 means this cell takes only its own wrap width and gets none of the extra
		// space.
		LinearLayout.LayoutParams otherLayoutLayoutParams = 
		           			new LinearLayout.LayoutParams(
		           					LayoutParams.WRAP_CONTENT,
		           					LayoutParams.FILL_PARENT, 
		           					0);
		linkToolBarLayout.addView(otherLayout, otherLayoutLayoutParams);
		
		LinearLayout reloadButtonLayout = new LinearLayout(context);
		reloadButtonLayout.setOrientation(LinearLayout.HORIZONTAL);
		LinearLayout.LayoutParams reloadButtonLayoutParams = 
					new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
											LayoutParams.FILL_PARENT, 1);
		
		linkToolBarLayout.addView(reloadButtonLayout,
							reloadButtonLayoutParams);
		reloadButton = new Button(context);
		reloadButton.setGravity(Gravity.RIGHT);
		reloadButton.setBackgroundDrawable(
				DrawableLoader.loadDrawable(context, 
						"image/ccb_pay_ccbwebview_reflash.png"));
		
		LinearLayout.LayoutParams reloadButtonParams =
					new LinearLayout.LayoutParams(DimenConstants.toolButtonWidth,
												LayoutParams.FILL_PARENT);
		
		reloadButtonLayout.addView(reloadButton, reloadButtonParams);

		String webviewUrl = "";

		try {

			// If the intent has no extras, getExtras returns null and the call throws. The catch
			// then leaves webviewUrl as the empty string.
			webviewUrl = 
					getIntent().getExtras().getString("url");

		} catch (Exception e) {
			
			e.toString();
		}
		
		TextView titleTextView = new TextView(context);
		
		// A null or empty pageTitle falls back to the default title string.
		if(pageTitle != null 
				&& pageTitle.length() > 0){
			
			titleTextView.setText(pageTitle);
			
		}else{
			
			titleTextView.setText(StringConstants.defaultWebTitle);
		}
		
		titleTextView.setTextSize(DimenConstants.webTitleTextSize); 
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setGravity(Gravity.CENTER);
		
		RelativeLayout.LayoutParams textLayoutParams =
				new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
												LayoutParams.WRAP_CONTENT);
		
		textLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		
		titleBar.addView(titleTextView, textLayoutParams);
		
		Button titleBarButton = new Button(context);
		titleBarButton.setText(StringConstants.menuButtonText);
		titleBarButton.setTextSize(DimenConstants.menuButtonTextSize);
		titleBarButton.setTextColor(Color.WHITE);
		titleBarButton.setGravity(Gravity.CENTER);
		titleBarButton.setBackgroundDrawable(
				DrawableLoader.loadNinePatchDrawable(context, 
						"image/ccb_pay_title_menu_button.9.png"));
		
		
		// A button that was just created is not pressed, so this takes the else branch and sets
		// the same normal background as above. The clicked image is not applied by this check.
		if(titleBarButton.isPressed()){
			
			titleBarButton.setBackgroundDrawable(
					DrawableLoader.loadNinePatchDrawable(context, 
							"image/ccb_pay_title_menu_button_clicked.9.png"));
			
		}else{
			
			titleBarButton.setBackgroundDrawable(
					DrawableLoader.loadNinePatchDrawable(context,
							"image/ccb_pay_title_menu_button.9.png"));
		}
		
		titleBarButton.setOnClickListener(new MenuClickListener(this));
		
		RelativeLayout.LayoutParams menuButtonParams =
			new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, 
											DimenConstants.menuButtonHeight);
		
		// These rules pin the menu button to the right edge of the title bar and center it
		// vertically. The title text is centered in the whole bar.
		menuButtonParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		menuButtonParams.addRule(RelativeLayout.CENTER_VERTICAL);
		
		titleBar.addView(titleBarButton, menuButtonParams);
		
		//Init webview
		
		webView.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebChromeClient(new WebChromeClient());
		webView.setWebViewClient(new PageWebViewClient(this));
		
		// The page is loaded only after the WebViewClient is set, so the first navigation already
		// goes through PageWebViewClient. The URL may be the empty string when the extra was
		// missing.
		webView.loadUrl(webviewUrl);
		
		// The ids are the only value set here that differs among the three buttons, so the shared
		// listener can tell them apart by id.
		goBackButton.setId(1);
		goForwardButton.setId(2);
		reloadButton.setId(3);

		goBackButton.setOnClickListener(navClickListener);
		goForwardButton.setOnClickListener(navClickListener);
		reloadButton.setOnClickListener(navClickListener);
	}

	/**
	 * Raw map from URL prefix strings to fully qualified class names. While it is null,
	 * interceptUrl always returns false.
	 */
	private static Map interceptors = null;

	/**
	 * Returns true if at least one interceptor's doIntercept was invoked without throwing. It
	 * returns false for a null URL, a null map, no matching prefix, or when every matching call
	 * failed.
	 */
	final boolean interceptUrl(String url) {
		boolean pendingAction = false;

		if (interceptors != null) {

			if (url != null) {

				Iterator it = interceptors.entrySet().iterator();

				while (it.hasNext()) {

					Map.Entry entry = (Map.Entry) it.next();
					String key = (String) entry.getKey();

					if (url.startsWith(key)) {

						String classname = (String) entry.getValue();

						try {
							// A new instance is created for each match. The class needs a public
							// no-argument constructor and a public doIntercept(Object) method, or
							// reflection throws.
							Class cls = Class.forName(classname);
							Object obj = cls.newInstance();

							// run

							Method m = cls.getMethod("doIntercept",
									new java.lang.Class[] { Object.class });

							if (m != null) {
								// Passes the current context, URL and web view, so the interceptor
								// can act on the page directly.
								InterceptParams params = new InterceptParams();
								params.setContext(context);
								params.setUrl(url);
								params.setWebView(webView);
								m.invoke(obj, new Object[] { params });
								// Set only after invoke returns normally. An interceptor that
								// throws leaves the flag as it was.
								pendingAction = true;
							}
						} catch (Exception e) {
							// Any failure while loading, instantiating or invoking a class is
							// dropped here, and the loop continues with the next entry.
							e.toString();
						}

					}
				}
			}
		}

		return pendingAction;
	}
}
