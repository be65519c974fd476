/*
 * An About screen whose version row, phone row, mail row and home button share one click listener
 * class. checkVersion sends a VersionRequest that carries the installed version name. handleResult
 * turns the reply into a toast, an optional-update dialog or a forced update, depending on the
 * result code and the update type. A broadcast receiver for the download action is registered in
 * onCreate and removed in onDestroy.
 */
package com.neusoft.ebpp.views.interaction;

import android.app.AlertDialog;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.LoginResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.VersionRequest;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.update.UpdateChecker;

/**
 * 
 *  <p>Description: 关于我们</p>
 *
 */
public class AboutUsActivity extends BaseActivity {
	
	private View contentView;
	
	private EBPPApplication app;
	
	private TextView versionLabel;
	
	LinearLayout versionLayout = null;
	
	LinearLayout telLayout = null;
	
	LinearLayout mailLayout = null;
	
	private Button backButton = null;
	
	private TextView titleText = null;
	
	private DownloadReceiver updateReceiver;
	
	/**
	 * The action the DownloadReceiver is registered for in onCreate.
	 */
	String downloadAction = "com.neusoft.ebpp.ABOUT_DOWMLOAD_ACTION";
	
	/**
	 * Holds the download address from the latest version response, for use by the update paths.
	 */
	String downloadUrl;
	
	Button homeButton = null;

	private String errorCode;
	
	/** 成功标志 */
	private String resultCode;
	
	@Override
	public final void handleResult(BaseResponse response) {
		// A null response shows the checkout message at the else branch.
		if (null != response) {
			if (response instanceof TimeoutResponse) {
				ToastUtil.show(
						this.getString(R.string.timeout), 
						AppConfig.currentActivity);
			} else {
				// Only LoginResponse replies are handled; any other non-timeout type is ignored
				// without a message.
				if (response instanceof LoginResponse) {
					LoginResponse versionResponse = (LoginResponse) response;
					errorCode = versionResponse.getErrorCode();
					resultCode = versionResponse.getResultCode();
					String updateAction = versionResponse.getUpdateType();
					downloadUrl = versionResponse.getDownloadUrl();
					// With no result code, the message is looked up in AppConfig.errorMessages by
					// the error code.
					if (resultCode == null) {
						ToastUtil.show(
								AppConfig.errorMessages.get(errorCode),
								AppConfig.currentActivity);
					} else {
						if (AppConfig.successCode.equals(resultCode)) {
							// Update type "3" means up to date, "2" asks the user, and "1" updates
							// at once; any other value does nothing.
							if ("3".equals(updateAction)) {
								ToastUtil.show("客户端为最新版本，感谢对付费通的支持",
										AppConfig.currentActivity);
							} else if ("2".equals(updateAction)) {
								// 用户选择更新
								// 弹出选择对话框，让用户选择是否立即更新
								AlertDialog.Builder builder = new AlertDialog.Builder(AppConfig.currentActivity);
								builder.setMessage("有新版本需要更新吗");
								builder.setTitle("发现新版本");
								// Both dialog buttons are given this activity, which keeps
								// downloadUrl for them.
								builder.setPositiveButton("立即更新", new UpdateNowListener(this));
								
								builder.setNegativeButton("稍后再说", new UpdateLaterListener(this));
								builder.create().show();
							} else if ("1".equals(updateAction)) {
								// 进行升级操作，不需要用户进行选择
								new UpdateChecker(AppConfig.currentActivity,
										app,
										downloadUrl).startUpdate();
							}
						} else {
							// If the result code is set but not the success code, errorCode is
							// trimmed and shown when it is present.
							if (errorCode != null) {
								ToastUtil.show(errorCode.trim(), AppConfig.currentActivity);
							}
						}
					}
				}
			}
		} else {
			ToastUtil.show(
					this.getString(R.string.checkout), 
					AppConfig.currentActivity);
		}
	}

	/**
	 * 检查最新版本
	 */
	protected final void checkVersion() {
		// If the package info lookup fails, versionName stays null and is still sent.
		VersionRequest versionRequest = new VersionRequest();
		String versionName = null;
		try {
			versionName = getPackageManager().getPackageInfo(
					getPackageName(), PackageManager.GET_CONFIGURATIONS).versionName;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		versionRequest.setVersion(versionName);
		versionRequest.setChannel("neusoft");
		// The request goes out with a fixed channel value and a progress message; the reply is
		// handled in handleResult.
		this.sendRequest(versionRequest, null, 
				"正在检查新版本", this);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The title bar has to be removed before setContentView.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// The layout is inflated with AppConfig.currentActivity as its context, not with this
		// activity.
		LayoutInflater factory = LayoutInflater.from(AppConfig.currentActivity);
		contentView = factory.inflate(R.layout.aboutus, null);
		setContentView(contentView);
		app = (EBPPApplication)getApplication();
		app.addActivity(this);

		versionLayout = (LinearLayout) findViewById(R.id.version);
		telLayout = (LinearLayout) findViewById(R.id.telNumber);
		mailLayout = (LinearLayout) findViewById(R.id.mail);
		backButton = (Button) findViewById(R.id.backbutton);
		// The back button is hidden; the Back key goes through onKeyDown instead.
		backButton.setVisibility(View.INVISIBLE);
		homeButton = (Button) findViewById(R.id.homebutton);
		titleText = (TextView) findViewById(R.id.text);
		titleText.setText("关于我们");
		
		versionLabel = (TextView) findViewById(R.id.areaLabel);
		versionLabel.setText(R.string.client_version_hint);

		// Each of the four views gets its own listener instance bound to this activity.
		versionLayout.setOnClickListener(new AboutUsClickListener(this));
		telLayout.setOnClickListener(new AboutUsClickListener(this));
		mailLayout.setOnClickListener(new AboutUsClickListener(this));
		homeButton.setOnClickListener(new AboutUsClickListener(this));

		updateReceiver = new DownloadReceiver(this);
		IntentFilter filter = new IntentFilter();
		filter.addAction(downloadAction);
		// The registration here is balanced by unregisterReceiver in onDestroy.
		registerReceiver(updateReceiver, filter);
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (updateReceiver != null) {
			this.unregisterReceiver(updateReceiver);
		}
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			goBack();
		} 
		// False is returned for every key without calling super, so no key gets the default
		// handling.
		return false;
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
