/*
 * Lets a logged-in user change their password using a captcha. onCreate inflates the layout and
 * attaches click listeners to the home button, the captcha image and the submit button. onResume
 * clears focus, loads a fresh captcha and shows the login name. submitChangePassword sends a
 * ChangePasswordRequest built from the oldPassword, newPassword and verifyCode fields, so these
 * must be filled before it is called, and the reply comes back in onResponse. A success stores the
 * new password in AppConfig and closes the screen; a failure or timeout shows a message, loads a
 * new captcha and empties the captcha field.
 */
package com.neusoft.ebpp.views.customer;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BaseResponse;
import com.neusoft.ebpp.model.TimeoutResponse;
import com.neusoft.ebpp.model.password.ChangePasswordRequest;
import com.neusoft.ebpp.model.password.ResultResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

public class ChangePasswordActivity extends BaseActivity {
	private View layoutView;
	EditText usedPassword;//原密码
	EditText newPasswordInput;//密码
	EditText renewPasswordInput;//重复密码
	EditText verifycode;//验证码
	private Button modifyPassword;//修改密码
	ImageView changeVerifyImage;
	private TextView changeLoginname;//登录昵称
	private Button backButton;
	private Button homeButton;
	private TextView text;
	private EBPPApplication app;

	/**
	 * 隐藏所有输入框的软键盘
	 */
	static void hideKeyboard(final ChangePasswordActivity activity) {
		// It is static and package-visible so other classes can call it with the activity
		// instance; each input field gets its own hide call with its own window token.
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
		imm.hideSoftInputFromWindow(activity.usedPassword.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.newPasswordInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.renewPasswordInput.getWindowToken(), 0);
		imm.hideSoftInputFromWindow(activity.verifycode.getWindowToken(), 0);
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		// A window feature must be requested before any content is set, so this call comes ahead
		// of setContentView; Android throws if it comes after.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		//将布局转换为view对象
		LayoutInflater inflater = LayoutInflater.from(AppConfig.context);
		layoutView = inflater.inflate(R.layout.changepassword, null);
		setContentView(layoutView);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		usedPassword = (EditText) findViewById(R.id.usedPassword);
		newPasswordInput = (EditText) findViewById(R.id.newPassword);
		renewPasswordInput = (EditText) findViewById(R.id.renewPassword);
		verifycode = (EditText) findViewById(R.id.changeVerifycode);//输入验证码
		modifyPassword = (Button) findViewById(R.id.modifyPassword);//修改密码按钮
		changeVerifyImage = (ImageView) findViewById(R.id.changeVerifyImage);//验证码图片
		changeLoginname = (TextView) findViewById(R.id.changeLoginname);//登录昵称赋值
		backButton = (Button) findViewById(R.id.backbutton);
		homeButton = (Button) findViewById(R.id.homebutton);//返回首页
		text = (TextView) findViewById(R.id.text);
		/* 触摸返回首页事件 */
		homeButton.setOnClickListener(new HomeClickListener(this));
		/* 触摸验证图片事件 */
		changeVerifyImage.setOnClickListener(new VerifyImageClickListener(this));
		/* 触摸修改按钮事件 */
		modifyPassword.setOnClickListener(new ModifyClickListener(this));
	}

	@Override
	protected void onPause() {
		super.onPause();
		clearInputFocus();
	}

	private void clearInputFocus() {
		usedPassword.clearFocus();
		newPasswordInput.clearFocus();
		renewPasswordInput.clearFocus();
		verifycode.clearFocus();
	}

	@Override
	protected void onResume() {
		super.onResume();
		clearInputFocus();
		// A new captcha image is loaded on every resume and the typed code is cleared below, so
		// the input never refers to an earlier image.
		loadVerifyImage(changeVerifyImage);
		changeLoginname.setText(AppConfig.loginName);
		backButton.setVisibility(View.GONE);
		text.setText(R.string.changetitle);
		verifycode.setText("");
	}

	String oldPassword;
	String newPassword;
	String renewPassword;
	String verifyCode;

	/**
	 * 修改密码
	 */
	public final void submitChangePassword() {
		ChangePasswordRequest changePassword = new ChangePasswordRequest();
		changePassword.setUserId(AppConfig.currentUser.getUserId());
		changePassword.setLoginName(AppConfig.loginName);
		changePassword.setOldPassword(oldPassword);
		changePassword.setNewPassword(newPassword);
		changePassword.setVerifyCode(verifyCode);
		// The reply is handled in onResponse below, which first passes it to BaseActivity.
		sendRequest(changePassword, null, "请稍后", ChangePasswordActivity.this);
	}

	private String resultCode;
	private String resultMessage;
	private String resultText;

	@Override
	public final void onResponse(BaseResponse response) {
		super.onResponse(response);
		if(response == null) {
			ToastUtil.show(getString(R.string.checkout), AppConfig.context);
		} else if(response instanceof ResultResponse) {
			ResultResponse resultResponse = (ResultResponse) response;
			resultCode = resultResponse.getCode();
			resultMessage = resultResponse.getMessage();
			// An empty code means the message itself is the result key. Its display text is looked
			// up in AppConfig.errorMessages, and the message is used as the code, so a message
			// equal to AppConfig.successCode still counts as success. When a code is present, the
			// message text is shown trimmed.
			if(TextUtils.isEmpty(resultCode)) {
				resultText = AppConfig.errorMessages.get(resultMessage);
				resultCode = resultMessage;
			} else {
				resultText = resultMessage.trim();
			}
			// On success the cached AppConfig.password is replaced before the toast and finish. On
			// failure the captcha is reloaded and the field cleared, because the shown image has
			// already been used.
			if(AppConfig.successCode.equals(resultCode)) {
				AppConfig.password = newPassword;
				ToastUtil.showAndFinish(getString(R.string.changepassword_success), AppConfig.context, this);
			} else {
				ToastUtil.show(resultText, AppConfig.context);
				loadVerifyImage(changeVerifyImage);
				verifycode.setText("");
			}
		} else if(response instanceof TimeoutResponse) {
			ToastUtil.show(getString(R.string.timeout), AppConfig.context);
			loadVerifyImage(changeVerifyImage);
			verifycode.setText("");
		}
	}
}
