/*
 * Shows the e-bill application terms from an HTML page bundled in the assets, in a WebView with a
 * slide-up transition. The finish button and the Back key close the screen.
 */
package com.neusoft.ebpp.views.elebill;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;

/**
 * 
 * Description: 电子账单申请协议
 */
public class EleBillImpowerActivity extends Activity {

	private EBPPApplication app;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		setContentView(R.layout.registagree);
		app = ((EBPPApplication) getApplication());

		// The class extends plain Activity rather than BaseActivity, but it still registers itself
		// with the application.
		app.addActivity(this);

		WebView webview = (WebView) findViewById(R.id.registagreewindow);
		String fileName = "file:///android_asset/eBillingTerms.html";
		webview.loadUrl(fileName);

		// 界面跳转的时候动画显示上下
		overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);

		Button finish = (Button) findViewById(R.id.finish);
		finish.setOnClickListener(new ImpowerFinishClickListener(this));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {
			finish();
		}
		// Only Back closes the screen and is consumed; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
}
