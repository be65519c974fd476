/*
 * Shows the registration agreement. A bundled HTML page from the app's assets is loaded into a
 * WebView, the screen enters with the push-up animations, and the finish button gets a listener
 * that holds this activity.
 */
package com.neusoft.ebpp.views.customer;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.webkit.WebView;
import android.widget.Button;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;

public class UserDealActivity extends Activity{
	private EBPPApplication app;
	/** Called when the activity is first created. */	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		// The no-title feature has to be requested before setContentView, or the window throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);	
		setContentView(R.layout.registagree);
		app=(EBPPApplication)getApplication();
        app.addActivity(this);
        WebView webviewText=(WebView)findViewById(R.id.registagreewindow);
        webviewText.loadUrl("file:///android_asset/registagree.html");          
        // Applies the push-up enter and exit animations to this transition.
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
        
        Button finishButton = (Button)findViewById(R.id.finish);
        finishButton.setOnClickListener(new UserDealFinishListener(this));
              
	}
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    	}
    	
    	// Handling BACK manually, so BACK returns true; other keys get the default handling.
    	return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }
}
