/*
 * Help screen with no title bar that loads a bundled HTML help page from the app's assets into a
 * WebView. The done button gets a listener built with this activity, and the Back key finishes the
 * screen.
 */
package com.neusoft.ebpp.views.querypay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;

public class ScannerHelpActivity extends BaseActivity{
	
	private EBPPApplication app;
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		  
		    super.onCreate(savedInstanceState);
		    // The no-title feature must be requested before setContentView, because Android
		    // rejects window features requested after the content has been added.
		    requestWindowFeature(Window.FEATURE_NO_TITLE);
		    setContentView(R.layout.scannerhelp);
		    app = (EBPPApplication) getApplication();
		    app.register(this);
		    WebView web = (WebView)findViewById(R.id.helpwebview);
		    web.loadUrl("file:///android_asset/barcode/zbar-help.html");
		    Button button = (Button) this.findViewById(R.id.done);
		    button.setOnClickListener(new ScannerHelpDoneClickListener(this));
		    }

	   @Override
	   public boolean onKeyDown(int keyCode, KeyEvent event) {
		    // Back finishes this screen and is consumed; other keys get the default handling.
		    if (keyCode == KeyEvent.KEYCODE_BACK) {
		     
		     finish();
		    }
		    return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
		   }
	   
}
