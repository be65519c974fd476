/*
 * Shows the scan-to-pay screen and sends the scanned code on to bill confirmation. CaptureActivity
 * returns a decoded number through onActivityResult with request code 1 and result code 1. This
 * screen then groups the digits in blocks of four, shows the raw number and the captured image on
 * the scan button, and reveals the next button. handleResponse takes the server reply: a
 * BarcodeResponse with status "1" forwards the bill fields and the grouped number to
 * BillConfirmActivity, and other replies end in a toast or are ignored. The captured image lives
 * in CaptureActivity's static scannedBitmap, which this screen recycles on back and on destroy.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.bean.BaseResponse;
import com.neusoft.ebpp.bean.TimeoutResponse;
import com.neusoft.ebpp.bean.response.BarcodeResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.views.common.BillConfirmActivity;

import java.util.List;
import java.util.Map;

/**
 * 扫码缴费页面
 *
 */
public class BarcodeScanActivity extends BaseActivity {
	private Button scanButton;
	private TextView resultText;
	private Button nextButton;
	private EBPPApplication app;
	
	String scanResult;
	
	String pendingBarcode;
	
	/**
	 * Digits of scanResult in blocks of four separated by spaces; built in onActivityResult and
	 * read by the success branch of handleResponse, so a scan must come first.
	 */
	private StringBuffer formattedResult;
	
	/**
	 * The layout's original scan button background, kept so the back key can restore it before the
	 * scanned bitmap is recycled.
	 */
	private android.graphics.drawable.Drawable defaultScanBackground;
	
	// 打开扫描界面，结果在 onActivityResult 中返回
	static void startCapture(BarcodeScanActivity activity) {
		Intent intent = new Intent();
		// The "from" value makes CaptureActivity answer with result code 1, which onActivityResult
		// checks.
		intent.putExtra("from", "barcodescan");
		intent.setClass(activity, CaptureActivity.class);
		activity.startActivityForResult(intent, 1);
	}
	
	@Override
	 public final void handleResponse(BaseResponse response) {
	  super.handleResponse(response);
	  
	  // A null reply shows the checkout string, a TimeoutResponse shows a busy message, and any
	  // other non-BarcodeResponse type is dropped without feedback.
	  if (response == null) {
	   ToastUtil.show(getString(R.string.checkout), AppConfig.currentContext);
     return;
    } else if (response instanceof TimeoutResponse) {
     ToastUtil.show("网络繁忙，请稍后再试", AppConfig.currentContext);
     return;
    } else if (!(response instanceof BarcodeResponse)) {
     return;
    }
	  
	  BarcodeResponse result = (BarcodeResponse)response;
	  
	  String status = result.getStatus();
	  List<Map<String, String>> errorinfolist = result.getErrorInfoList();
	  
	  if ("1".equals(status)) {
	  	Intent intent = new Intent(BarcodeScanActivity.this, BillConfirmActivity.class);
      
      Bundle bundle = new Bundle();
      bundle.putSerializable("BarcodeResponse", result);
      bundle.putString("amount", result.getAmount());
      bundle.putString("projectName", result.getProjectName());
      bundle.putString("projectID", result.getProjectId());
      bundle.putString("unitName", result.getUnitName());
      bundle.putString("unitID", result.getUnitId());
      bundle.putString("from", "scanbarcode");
      bundle.putString("number", formattedResult.toString());
      bundle.putString("requestBarcode", formattedResult.toString());
      // Area is built as province-dash-city; a null part is written as the text "null".
      bundle.putString("area", new StringBuilder(String.valueOf(result.getProvince())).append("-").append(result.getCity()).toString());
      intent.putExtra("bundle", bundle);
      // CLEAR_TOP removes any activities above an existing BillConfirmActivity in the task, so
      // repeated scans don't stack confirmation screens.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(intent);
	  } else {
	  	// With error entries, only the first entry is checked, and a toast appears only when its
	  	// "id" is "1". With no entries, status "50" gets a fixed expired-bill message and any
	  	// other status shows the server's message.
	  	if (!errorinfolist.isEmpty()) {
        Map<String, String> errorinfo  = errorinfolist.get(0);
        if (!errorinfo.isEmpty()) {
         String errorcod = errorinfo.get("id");
         if ("1".equals(errorcod)) {
          ToastUtil.show(errorinfo.get("name"), AppConfig.currentContext);
         }
        }
       } else {
       	if ("50".equals(result.getStatus())) {
         ToastUtil.show("账单过期", AppConfig.currentContext);
        } else {
         ToastUtil.show(result.getMessage(), AppConfig.currentContext);
        }
       }
	  }
	}
	
	 @Override
	 protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
	 	// Request code 1 matches startCapture, and result code 1 is what CaptureActivity sets for
	 	// the "barcodescan" source; other results leave the screen unchanged.
	 	if (requestCode == 1 && resultCode == 1 && intent != null) {
	 		scanResult = intent.getStringExtra("resultNum");
    	if (scanResult != null && !"".equals(scanResult)) {
    		TextView tv = (TextView) findViewById(R.id.beforescanremind);
    		tv.setText("若需重新扫描，点击上方图像即可");
    		int reslen = scanResult.length();
    		formattedResult = new StringBuffer();
    		// Steps by four and adds a space only when more digits follow; e.g. "1234567890" gives
    		// "1234 5678 90", and "12345678" gives "1234 5678" with no trailing space.
    		for (int i =0 ; i<reslen ; i = i+4) {
    			if (i+4 >= reslen) {
    				formattedResult.append(scanResult.substring(i, reslen));
    			} else {
    				formattedResult.append(scanResult.substring(i, i+4)).append(" ");
    			}
    		}
    		resultText.setText(scanResult.toString());
        DisplayMetrics displayMetrics = new DisplayMetrics();
    		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
    		int width = displayMetrics.widthPixels;
    		int height = displayMetrics.heightPixels;
    		// On screens of at most 320x480 pixels the button is fixed at 200x160 pixels so the
    		// scanned image fits.
    		if (width <= 320 &&  height<=480){
    			scanButton.setHeight(160);
    			scanButton.setWidth(200);
    		}
    		scanButton.setBackgroundDrawable(new BitmapDrawable(CaptureActivity.scannedBitmap));
    		resultText.setVisibility(View.VISIBLE);
        
        nextButton.setVisibility(View.VISIBLE);
      }
    }
	}
	 
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.barcodescan);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		scanButton = (Button)findViewById(R.id.scannerbtn);
		defaultScanBackground = scanButton.getBackground();
		scanButton.setOnClickListener(new ScanButtonClickListener(this));
		resultText = (TextView)findViewById(R.id.resultnum);
		nextButton = (Button) findViewById(R.id.nextbtn);
		nextButton.setOnClickListener(new NextButtonClickListener(this));
		Button homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new HomeButtonClickListener(this));
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// The guard prevents recycling twice, because the back key or a later decode may already
		// have recycled the shared bitmap.
		if (CaptureActivity.scannedBitmap != null && !CaptureActivity.scannedBitmap.isRecycled()) {
			CaptureActivity.scannedBitmap.recycle();
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (CaptureActivity.scannedBitmap != null && !CaptureActivity.scannedBitmap.isRecycled()) {
				// The default background goes back on first so the button never draws a recycled
				// bitmap.
				scanButton.setBackgroundDrawable(defaultScanBackground);
				CaptureActivity.scannedBitmap.recycle();
			}
			Intent intent = new Intent(this, HomePageActivity.class);
			startActivity(intent);
	        break;
		}
		// Returning true for back consumes the key, so the default handling (finishing this
		// screen) is skipped after HomePageActivity is started; other keys go to the superclass.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		TextView tv = (TextView) findViewById(R.id.text);
		tv.setText(R.string.scannerpay_title);
		findViewById(R.id.backbutton).setVisibility(View.GONE);
	}

}
