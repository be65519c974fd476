/*
 * Verifies a mobile number with an SMS code. The send button checks the number and asks SmsRequest
 * for a code, and VerifyMobileCodeListener handles the reply. The confirm button checks the number
 * and the code, then submits both through OrderSubmit, with VerifyMobileSuccessListener taking the
 * result. startCountdown disables the send button and posts VerifyMobileCountdownTask on the
 * handler. The task shares secondsLeft, sendCodeButton and handler with this activity through
 * their package-visible fields. The handler is created in onCreate, so startCountdown can only
 * work after onCreate has run.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.OrderSubmit;
import com.neusoft.ebpp.model.action.SmsRequest;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 手机验证界面
 */
public class VerifyMobileActivity extends TitleBarActivity {

	private EditText mobileEdit;
	private EditText valCodeEdit;
	Button sendCodeButton;
	private SmsRequest sendCodeRequest;

	Handler handler;
	int secondsLeft = 60;
	/**
	 * The task is built when the field is initialised, before onCreate. It keeps a reference to
	 * the activity and reads handler later, once initHandler has set it.
	 */
	Runnable countdownTask = new VerifyMobileCountdownTask(this);
	private OrderSubmit verifyRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_mobile_activity);

		setTitleBar(R.string.verify_mobile, true, 0);

		initViews();
		initHandler();
	}

	/**
	 * 初始化界面相关
	 */
	private void initViews() {
		mobileEdit = (EditText) findViewById(R.id.verifymobile_edt_mobile);
		valCodeEdit = (EditText) findViewById(R.id.verifymobile_edt_valcode);
		sendCodeButton = (Button) findViewById(R.id.btn_send_valcode);
		sendCodeButton.setOnClickListener(this);
		((Button) findViewById(R.id.verifymobile_btn_confirm))
				.setOnClickListener(this);
		valCodeEdit
				.setOnEditorActionListener(new VerifyMobileEditorListener(this));
	}

	/**
	 * 初始化handler
	 */
	private void initHandler() {
		handler = new Handler();
	}

	/**
	 * 检查手机号编辑框
	 * @return 检查结果
	 */
	private boolean checkMobile() {
		// Only the number is checked here, and checking stops at its first error. The code field
		// is not needed to request a code.
		boolean result = false;
		if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
			mobileEdit
					.setError(getString(R.string.phonenumber_cannot_be_null));
			mobileEdit.requestFocus();
		} else if (!AppUtils.isMobileNo(mobileEdit.getText().toString())) {
			mobileEdit.setError(getString(R.string.input_phone_format));
			mobileEdit.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 检查手机号以及短信密码框
	 */
	final boolean checkMobileAndCode() {
		// The code is checked even when the number failed, so both fields can show errors at once
		// and the focus ends on the code field. The code is only checked for being non-empty.
		boolean result = true;
		if (TextUtils.isEmpty(mobileEdit.getText().toString())) {
			mobileEdit
					.setError(getString(R.string.phonenumber_cannot_be_null));
			mobileEdit.requestFocus();
			result = false;
		} else if (!AppUtils.isMobileNo(mobileEdit.getText().toString())) {
			mobileEdit.setError(getString(R.string.input_phone_format));
			mobileEdit.requestFocus();
			result = false;
		}
		if (TextUtils.isEmpty(valCodeEdit.getText().toString())) {
			valCodeEdit.setError(getString(R.string.input_valcode));
			valCodeEdit.requestFocus();
			result = false;
		}
		return result;
	}

	/**
	 * 验证请求
	 */
	final void submitVerify() {
		if (verifyRequest == null) {
			verifyRequest = new OrderSubmit(this);
		}
		verifyRequest.submitOrder(mobileEdit.getText().toString(), valCodeEdit
				.getText().toString(), new VerifyMobileSuccessListener(this));
	}

	/**
	 * 验证码获取
	 */
	private void sendValCode() {
		if (sendCodeRequest == null) {
			sendCodeRequest = new SmsRequest(this);
		}
		// The request is sent with the fixed type string "verifyMobile", the number as typed and
		// an empty third argument.
		sendCodeRequest.sendSms("verifyMobile", mobileEdit
				.getText().toString(), "", new VerifyMobileCodeListener(this));
	}

	/**
	 * 开始验证码等待
	 */
	final void startCountdown() {
		// Each start resets the count to the full 60 seconds.
		secondsLeft = 60;
		sendCodeButton.setEnabled(false);
		// The task is posted right away rather than after a delay, so its first run happens on the
		// next pass of the main loop.
		handler.post(countdownTask);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.bar_left:
			finish();
			break;
		case R.id.btn_send_valcode:
			if (checkMobile()) {
				sendValCode();
			}
			break;
		case R.id.verifymobile_btn_confirm:
			if (checkMobileAndCode()) {
				submitVerify();
			}
			break;
		}
	}

}
