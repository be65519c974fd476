/*
 * Collects a real name, ID card number and a payment password entered twice, checks them, and
 * sends a card registration request. The request also carries the mobile number, verification code
 * and login password taken from the launching Intent. onResume copies those three extras into
 * fields, and onCreate wires the finish button and the confirm field's editor action. A click on
 * finish runs checkInput and, only if it passes, doRegister, which hands the result to a
 * RegisterFFBSuccessHandler.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.RegisterRequest;
import com.neusoft.ebpp.utils.AppUtils;

public class RegisterFFBActivity extends TitleBarActivity implements
		View.OnClickListener {

	private EditText realNameEdit;

	private EditText idCardEdit;

	private EditText payPasswordEdit;

	private EditText confirmPasswordEdit;

	private Button finishButton;

	private RegisterRequest registerApi;

	String password;

	String mobile;

	private String valCode;

	/**
	 * Checks the fields in a fixed order and stops at the first failure, putting an error on that
	 * field and focusing it; it returns true only when every check passes. Example: name "A", a
	 * valid ID, and payment passwords "123" and "124" reach the last branch, which flags the
	 * confirm field.
	 */
	final boolean checkInput() {
		boolean checkResult = false;
		if (TextUtils.isEmpty(realNameEdit.getText().toString().trim())) {
			realNameEdit.setError(getString(R.string.input_realname));
			realNameEdit.requestFocus();
		} else if (!AppUtils.isValidIdCard((idCardEdit.getText().toString()
				.trim()))) {
			idCardEdit.setError(getString(R.string.input_idcard));
			idCardEdit.requestFocus();
		} else if (TextUtils.isEmpty(payPasswordEdit.getText().toString()
				.trim())) {
			payPasswordEdit.setError(getString(R.string.input_ffb_pay_psw));
			payPasswordEdit.requestFocus();
		} else if (TextUtils.isEmpty(confirmPasswordEdit.getText().toString()
				.trim())) {
			confirmPasswordEdit
					.setError(getString(R.string.input_ffb_pay_psw));
			confirmPasswordEdit.requestFocus();
		} else if (!payPasswordEdit.getText().toString().trim()
				.equals(confirmPasswordEdit.getText().toString().trim())) {
			confirmPasswordEdit.setError(getString(R.string.input_same_password));
			confirmPasswordEdit.requestFocus();
		} else {
			checkResult = true;
		}
		return checkResult;
	}

	final void doRegister() {
		// Created on the first submit and reused for later ones.
		if (registerApi == null) {
			registerApi = new RegisterRequest(this);
		}
		String imei = AppUtils.getDeviceId();
		String realname = realNameEdit.getText().toString().trim();
		String loginpsw = password;
		String phoneNo = mobile;
		String valCode = this.valCode;
		String idCardNo = idCardEdit.getText().toString().trim();
		String payPwd = payPasswordEdit.getText().toString().trim();
		// Each value's position in this array is how registerCard receives it, so reordering
		// changes what is sent.
		String[] params = { imei, realname, loginpsw, phoneNo, valCode,
				idCardNo, payPwd };
		registerApi.registerCard(params, new RegisterFFBSuccessHandler(this));
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		if (R.id.registerffb_finish == view.getId()) {
			if (checkInput()) {
				doRegister();
			}
		}
		// This is a separate if, not an else, so both ID checks run on every click.
		if (R.id.bar_left == view.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_registerffb);
		setTitleBar(R.string.registerffb, true, 0);
		realNameEdit = (EditText) findViewById(R.id.registerffb_edt_realname);
		idCardEdit = (EditText) findViewById(R.id.registerffb_edt_idcardnumber);
		payPasswordEdit = (EditText) findViewById(R.id.registerffb_edt_paypsw);
		confirmPasswordEdit = (EditText) findViewById(R.id.registerffb_edt_confrim_paypsw);
		finishButton = (Button) findViewById(R.id.registerffb_finish);
		finishButton.setOnClickListener(this);
		confirmPasswordEdit
				.setOnEditorActionListener(new RegisterFFBEnterListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();
		Intent intent = getIntent();
		Bundle bundle = intent.getExtras();
		// Read on every resume rather than once in onCreate, from the extras of the Intent that
		// started this screen.
		mobile = bundle.getString("mobile");
		valCode = bundle.getString("valcode");
		password = bundle.getString("password");
	}
}
