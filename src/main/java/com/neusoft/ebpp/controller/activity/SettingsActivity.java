/*
 * Settings menu whose rows are each registered in onCreate with this activity as click listener.
 * onClick dispatches by view ID to the password-change screens, customer service, a feedback web
 * page that carries the session token, an about page, a version check, a logout confirmation, or a
 * rating dialog. The version label is filled from the app version at creation. Buttons inside the
 * dialogs are handled by separate listener classes that receive this activity.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.setttings.ContactCustomerServiceActivity;
import com.neusoft.ebpp.controller.activity.setttings.ModifyPasswordActivity;
import com.neusoft.ebpp.controller.activity.setttings.ModifyPayPasswordActivity;
import com.neusoft.ebpp.customize.FullScreenDialog;
import com.neusoft.ebpp.model.action.VersionApi;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class SettingsActivity extends TitleBarActivity {
	private View changePasswordItem;
	private View changePayPasswordItem;
	private View checkVersionItem;
	private View contactCsItem;
	private View wantToCommentItem;
	private View aboutItem;
	private View logoutItem;
	private View giveMarksItem;
	private TextView versionText;
	private VersionApi api;

	void openUrl(String url) {
		// Opens the URL with an ACTION_VIEW intent; an empty or null URL shows a download-error
		// toast instead.
		if (TextUtils.isEmpty(url)) {
			AppUtils.showToast(this, R.string.download_error);
		} else {
			Uri uri = Uri.parse(url);
			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(intent);
		}
	}

	private void showGiveMarksDialog() {
		LayoutInflater layoutInflater = LayoutInflater.from(this);
		View v = layoutInflater.inflate(R.layout.layout_givemarks, null);
		// The dialog is shown before its buttons are wired, and both button listeners receive this
		// dialog instance.
		FullScreenDialog dialog = new FullScreenDialog(this, v);
		dialog.setDismissible(true);
		dialog.show();
		v.findViewById(R.id.givemarks_cancel).setOnClickListener(
				new SettingsDialogDismissListener(this, dialog));
		v.findViewById(R.id.givemarks_ok).setOnClickListener(
				new OpenMarketListener(this, dialog));
	}

	final void checkVersion() {
		// Created on the first check and reused; the AppVersionCheckCallback handles the response.
		if (null == api) {
			api = new VersionApi(this);
		}
		api.requestVersion(new AppVersionCheckCallback(this));
	}

	/**
	 * 点击注销程序
	 * 
	 */
	private void confirmLogout() {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.remind);
		builder.setMessage(R.string.is_out_login);
		// The positive button is handled by SettingsLogoutListener and the negative one by
		// SettingsDismissListener; the builder stores nothing in this activity.
		builder.setPositiveButton(R.string.confirm_nospace,
				new SettingsLogoutListener(this));
		builder.setNegativeButton(R.string.cancel, new SettingsDismissListener(
				this));
		builder.create().show();
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		switch (view.getId()) {
		case R.id.bar_left:
			this.finish();
			break;
		case R.id.setting_change_password:
			startActivity(new Intent(this, ModifyPasswordActivity.class));
			break;
		case R.id.setting_change_paypassword:
			startActivity(new Intent(this, ModifyPayPasswordActivity.class));
			break;
		case R.id.setting_contact_cs:
			startActivity(new Intent(this, ContactCustomerServiceActivity.class));
			break;
		case R.id.setting_want_to_comment:
			// The current token from AppPreferences is read on each click and appended as the
			// token query parameter.
			String url = "https://portal.billpay.example:1443/hydra/webview/suggest.do?token="
					+ AppPreferences.getInstance().getToken(this);
			WebViewActivity.start(this, getString(R.string.want_to_comment),
					url);
			break;
		case R.id.setting_about:
			// The about page is opened with explicit "title" and "url" extras, while the feedback
			// page uses WebViewActivity.start.
			Intent intent = new Intent(this, WebViewActivity.class);
			intent.putExtra("title", getString(R.string.about_us));
			intent.putExtra("url",
					"http://app.billpay.example/hydra/html/about.html");
			startActivity(intent);
			break;
		case R.id.setting_checkversion:
			checkVersion();
			break;
		case R.id.setting_logout:
			confirmLogout();
			break;
		case R.id.setting_givemarks:// 给应用打分
			showGiveMarksDialog();
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setting);
		setTitleBar(R.string.settings, true, 0);
		changePasswordItem = findViewById(R.id.setting_change_password);
		changePasswordItem.setOnClickListener(this);
		changePayPasswordItem = findViewById(R.id.setting_change_paypassword);
		changePayPasswordItem.setOnClickListener(this);
		checkVersionItem = findViewById(R.id.setting_checkversion);
		checkVersionItem.setOnClickListener(this);
		contactCsItem = findViewById(R.id.setting_contact_cs);
		contactCsItem.setOnClickListener(this);
		wantToCommentItem = findViewById(R.id.setting_want_to_comment);
		wantToCommentItem.setOnClickListener(this);
		giveMarksItem = findViewById(R.id.setting_givemarks);
		giveMarksItem.setOnClickListener(this);
		versionText = (TextView) findViewById(R.id.setting_versionlabel);
		// check_version is a format string, and the app version fills its placeholder.
		String version = String.format(getResources().getString(
				R.string.check_version), AppUtils.getAppVersion(this));
		versionText.setText(version);
		aboutItem = findViewById(R.id.setting_about);
		aboutItem.setOnClickListener(this);
		logoutItem = findViewById(R.id.setting_logout);
		logoutItem.setOnClickListener(this);
	}
}
