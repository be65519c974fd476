/*
 * Login screen that validates the username and password, sends them through LoginAction with a
 * LoginResponseCallback, and manages a remembered password. Each onResume checks the app version,
 * puts a remembered password into the field, finishes every activity registered in ClientApp
 * except the login screen, and then calls fillUserInput. fillUserInput logs in at once when the
 * launching intent has extras. The request objects for login, announcements, session sync and
 * version checks are each created on first use and reused. The persisted password is stored
 * encrypted with CryptoUtils2 under the "password2" preference.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.LoginAction;
import com.neusoft.ebpp.model.action.OrgSyncAction;
import com.neusoft.ebpp.model.action.OrgSyncCompleteListener;
import com.neusoft.ebpp.model.action.UserInfoAction;
import com.neusoft.ebpp.model.action.VersionApi;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.CryptoUtils2;
import com.neusoft.ebpp.utils.update.UpdateService;

/**
 * Login Activity
 * 
 */
public class LoginActivity extends TitleBarActivity implements View.OnClickListener {

	private TextView forgetPasswordLink;
	private Button loginButton, registerButton;
	EditText usernameInput, passwordInput;
	CheckBox savePasswordCheck;

	private LoginAction loginRequest;
	private OrgSyncAction sessionRequest;
	private VersionApi versionRequest;
	private UserInfoAction announcementRequest;

	void showMessageDialog(String message) {
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(R.string.remind);
		builder.setMessage(message);
		// The only button uses LoginExitDialogClickListener, which is given this activity.
		builder.setPositiveButton(R.string.positive,
				new LoginExitDialogClickListener(this));
		builder.create().show();
	}

	/**
	 * 打开URL
	 * 
	 * @param url
	 */
	private void openUrl(String url) {
		// An empty or null URL shows a download-error toast; any other URL is opened with an
		// ACTION_VIEW intent.
		if (TextUtils.isEmpty(url)) {
			AppUtils.showToast(LoginActivity.this, R.string.download_error);
		} else {
			Uri uri = Uri.parse(url);
			Intent conn_it = new Intent(Intent.ACTION_VIEW, uri);
			startActivity(conn_it);
		}
	}

	/**
	 * 交给UpdateService下载新版本
	 * 
	 * @param url
	 */
	void downloadApp(String url) {
		Intent intent = new Intent(this, UpdateService.class);
		// UpdateService receives the URL under the "link" extra.
		intent.putExtra("link", url);
		startService(intent);
	}

	final void savePassword() {
		String cryptoPassword = null;
		try {
			// Encrypts the trimmed password before storing it under "password2".
			cryptoPassword = CryptoUtils2.encrypt(
					"CHANGEME",
					passwordInput.getText().toString().trim());
		} catch (Exception e) {
			e.printStackTrace();
		}
		AppPreferences.getInstance().saveStringValue(this,
				"password2", cryptoPassword);
	}

	private void restorePassword() {
		String persistedPassword = AppPreferences.getInstance()
				.getStringValue(this, "password2");
		// When nothing is stored, the password field and checkbox are left as they are.
		if (!TextUtils.isEmpty(persistedPassword)) {
			String password = null;
			try {
				password = CryptoUtils2.decrypt("CHANGEME",
						persistedPassword);
			} catch (Exception e) {
				passwordInput.setText("");
				savePasswordCheck.setChecked(false);
				e.printStackTrace();
			}
			passwordInput.setText(password);
			savePasswordCheck.setChecked(true);
		}
	}

	/**
	 * 填充用户信息
	 */
	private void fillUserInput() {
		Bundle bundle = getIntent().getExtras();
		// Without extras, the username is prefilled from preferences and nothing else happens.
		// With extras, either value is prefilled only when non-empty, and login runs without
		// validateLogin. Because onResume calls this method, every resume of an activity started
		// with extras logs in again.
		if (bundle == null) {
			usernameInput.setText(AppPreferences.getInstance().getUsername(
					this));
		} else {
			String prefillUser = bundle.getString("username");
			String prefillPass = bundle.getString("password");
			if (!TextUtils.isEmpty(prefillUser)) {
				usernameInput.setText(prefillUser);
			}
			if (!TextUtils.isEmpty(prefillPass)) {
				passwordInput.setText(prefillPass);
			}
			login();
		}
	}

	/**
	 * 登陆
	 */
	final void login() {
		if (loginRequest == null) {
			loginRequest = new LoginAction(this);
		}
		// Both values are trimmed before they are sent.
		loginRequest
				.login(usernameInput
						.getText()
						.toString()
						.trim(),
						passwordInput.getText().toString().trim(),
						new LoginResponseCallback(this));
	}

	final void fetchAnnouncement() {
		if (announcementRequest == null) {
			announcementRequest = new UserInfoAction(this);
		}
		announcementRequest.loadUserInfo(new LoginUserInfoCallback(this), "");
	}

	final void checkSession() {
		if (sessionRequest == null) {
			sessionRequest = new OrgSyncAction(this);
		}
		// The cast gives the null argument a parameter type for overload resolution, so no
		// completion listener is passed.
		sessionRequest.syncOrg((OrgSyncCompleteListener) null);
	}


	final boolean validateLogin() {
		// The username is checked before the password; only the first empty field gets an error
		// and focus.
		boolean result = false;
		if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
			usernameInput.setError(getString(R.string.input_valid_username));
			usernameInput.requestFocus();
		} else if (TextUtils.isEmpty(passwordInput.getText().toString().trim())) {
			passwordInput.setError(getString(R.string.input_valid_password));
			passwordInput.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	final void checkVersion() {
		if (versionRequest == null) {
			versionRequest = new VersionApi(this);
		}
		versionRequest.requestVersion(new LoginVersionCheckCallback(this));
	}

	/**
	 * 页面点击事件回调
	 */
	public void onClick(View v) {
		// There is no default case, so clicks from any other view are ignored.
		switch (v.getId()) {
		case R.id.login_forgetpassword:
			// 跳转找回密码页面
			startActivity(new Intent(this, ForgetPasswordActivity.class));
			break;

		case R.id.btn_login:
			if (validateLogin()) {
				// 登录
				login();
			}
			break;

		case R.id.btn_regist:
			startActivity(new Intent(this, RegisterActivity.class));
			break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.layout_login);
		usernameInput = (EditText) this.findViewById(R.id.edt_username);
		passwordInput = (EditText) this.findViewById(R.id.edt_password);
		AppUtils.setupInput(usernameInput);
		AppUtils.setupInput(passwordInput);
		usernameInput.requestFocus();
		forgetPasswordLink = (TextView) this
				.findViewById(R.id.login_forgetpassword);
		loginButton = (Button) this.findViewById(R.id.btn_login);
		registerButton = (Button) this.findViewById(R.id.btn_regist);
		savePasswordCheck = (CheckBox) this.findViewById(R.id.cb_savepassword);

		forgetPasswordLink.setOnClickListener(this);
		loginButton.setOnClickListener(this);
		registerButton.setOnClickListener(this);
		passwordInput.setOnEditorActionListener(new LoginEditorActionListener(
				this));
	}

	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		checkVersion();
		// A password placed in AppPreferences is used once. For example, a stored "abc" fills the
		// field and ticks the checkbox, and the stored value is then overwritten with "", so the
		// next resume falls through to restorePassword.
		String storedPassword = AppPreferences.getInstance().getPassword(this);
		if (!TextUtils.isEmpty(storedPassword)) {
			passwordInput.setText(storedPassword);
			savePasswordCheck.setChecked(true);
			AppPreferences.getInstance().savePassword("", this);
		} else {
			restorePassword();
		}
		
		// This runs on every resume. Any other screen registered in ClientApp is finished whenever
		// the login screen comes back to the front.
		ClientApp.finishActivitiesExceptLogin();
		// This comes last, so an automatic login uses the field values that the steps above have
		// set, unless the extras replace them.
		fillUserInput();
	}

}
