/*
 * Password-reset screen: the user enters a username, requests an SMS code, then enters the code
 * and a new password twice and submits. The get-code button sends an SMS of type "findPwd" through
 * SmsRequest with a ForgetPasswordSmsSentListener, and startCountdown disables that button and
 * posts countdownRunnable on the handler made in onCreate. The finish button runs validateInputs
 * and then submitReset with a ForgetPasswordSmsCallback. showSuccessDialog offers a confirm button
 * wired to ForgetPasswordToLoginListener. Members that these listener classes receive alongside
 * this activity are package-private.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.SmsRequest;
import com.neusoft.ebpp.model.action.SubmitChooseRequest;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 描述：找回密码页面
 * 
 * 
 */
public class ForgetPasswordActivity extends TitleBarActivity implements
		View.OnClickListener {

	EditText usernameInput, newPasswordInput;
	private EditText valCodeInput;
	private EditText confirmPasswordInput;
	private Button finishButton;
	Button getCodeButton;
	private SmsRequest validCodeRequest;
	TextView sentHintView;

	Handler handler;
	/**
	 * Shared with CountdownRunnable, which is built with this activity; startCountdown resets it
	 * to 60 each time.
	 */
	int countdown = 60;
	/**
	 * Created at field initialisation, before handler exists, so startCountdown can only work
	 * after onCreate has assigned handler.
	 */
	Runnable countdownRunnable = new CountdownRunnable(this);
	private SubmitChooseRequest resetRequest;

	/**
	 * 重置密码请求
	 */
	final void submitReset() {
		if (resetRequest == null) {
			resetRequest = new SubmitChooseRequest(this);
		}
		// 清空原有短信提示
		sentHintView.setText("");
		// All three values are trimmed. The confirmation field is not sent; it is only compared in
		// validateInputs.
		resetRequest.submitChoose(usernameInput.getText().toString().trim(),
				newPasswordInput.getText().toString().trim(), valCodeInput
						.getText().toString().trim(),
				new ForgetPasswordSmsCallback(this));
	}

	/**
	 * 重置密码提交成功后的提示
	 */
	final void showSuccessDialog() {
		AppUtils.hideKeyboard(this);
		AlertPopupDialog dialog = new AlertPopupDialog(this);
		dialog.setTitle(R.string.findback_password);
		dialog.setMessage(R.string.modify_finish);
		dialog.setPositiveButton(getString(R.string.confirm),
				new ForgetPasswordToLoginListener(this));
		dialog.showAt(new TextView(this));
	}

	/**
	 * 输入验证
	 * 
	 * @return
	 */
	final boolean validateInputs() {
		// Checks run in order: username, code, new password present and valid, confirmation
		// present and valid, then equality. Only the first failure is flagged. For example,
		// "abc123" and "abc124" both pass isValidPassword but fail the last check, so the error
		// lands on the confirmation field.
		boolean result = false;
		// 验证是否为空
		if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
			usernameInput.setError(getString(R.string.input_valid_username));
			usernameInput.requestFocus();
		} else if (TextUtils.isEmpty(valCodeInput.getText().toString().trim())) {
			valCodeInput.setError(getString(R.string.input_valcode));
			valCodeInput.requestFocus();
		} else if (TextUtils.isEmpty(newPasswordInput.getText().toString()
				.trim())) {
			newPasswordInput.setError(getString(R.string.input_new_password));
			newPasswordInput.requestFocus();
		} else if (!AppUtils.isValidPassword(newPasswordInput.getText()
				.toString().trim())) {
			newPasswordInput.setError(getString(R.string.input_valid_password));
			newPasswordInput.requestFocus();
		} else if (TextUtils.isEmpty(confirmPasswordInput.getText().toString()
				.trim())) {
			confirmPasswordInput
					.setError(getString(R.string.input_confirm_new_password));
			confirmPasswordInput.requestFocus();
		} else if (!AppUtils.isValidPassword(confirmPasswordInput.getText()
				.toString().trim())) {
			confirmPasswordInput.setError(getString(R.string.input_valid_password));
			confirmPasswordInput.requestFocus();
		} else if (!newPasswordInput
				.getText()
				.toString()
				.trim()
				.equals(confirmPasswordInput.getText().toString().trim())) {
			confirmPasswordInput
					.setError(getString(R.string.input_same_password));
			confirmPasswordInput.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 请求验证码
	 */
	private void requestValidCode() {
		// The request object is created on first use and reused after that.
		if (validCodeRequest == null) {
			validCodeRequest = new SmsRequest(this);
		}
		// 发送验证码
		validCodeRequest.sendSms("findPwd", "",
				usernameInput.getText().toString().trim(),
				new ForgetPasswordSmsSentListener(this));
	}

	/**
	 * 验证码发送成功后的倒计时
	 */
	final void startCountdown() {
		// The reset makes a second send start again from the full 60.
		countdown = 60;
		getCodeButton.setEnabled(false);
		// The runnable runs on the thread whose looper handler was created with, which is the
		// thread that ran onCreate.
		handler.post(countdownRunnable);
	}

	/**
	 * 页面点击事件回调
	 */
	public void onClick(View v) {
		/**
		 * 提交
		 */
		if (R.id.finish == v.getId() && validateInputs()) {
			// Because of the short-circuit &&, validateInputs runs only for the finish button. The
			// three ifs test different ids, so at most one branch acts on a click.
			submitReset();
		}
		/**
		 * 获取验证码
		 */
		if (R.id.btn_get_valcode == v.getId()) {
			// 获取验证码前验证用户名
			if (TextUtils.isEmpty(usernameInput.getText().toString().trim())) {
				// Only the username must be non-empty before a code is requested; the other fields
				// are not checked at this step.
				usernameInput.setError(getString(R.string.input_valid_username));
				usernameInput.requestFocus();
			} else {
				requestValidCode();
			}
		}
		/**
		 * 页面返回
		 */
		if (R.id.bar_left == v.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_forgetpassword);
		setTitleBar(R.string.findback_password, true, 0);
		sentHintView = (TextView) findViewById(R.id.layout_sms_sent_hint);
		usernameInput = (EditText) findViewById(R.id.forget_edt_username);
		AppUtils.setupInput(usernameInput);
		valCodeInput = (EditText) findViewById(R.id.forget_edt_valcode);
		newPasswordInput = (EditText) findViewById(R.id.forget_edt_new_psw);
		confirmPasswordInput = (EditText) findViewById(R.id.forget_edt_confirm_new_psw);
		finishButton = (Button) findViewById(R.id.finish);
		finishButton.setOnClickListener(this);
		getCodeButton = (Button) findViewById(R.id.btn_get_valcode);
		getCodeButton.setOnClickListener(this);
		handler = new Handler();
		confirmPasswordInput
				.setOnEditorActionListener(new ForgetPasswordEditorActionListener(
						this));
	}

}
