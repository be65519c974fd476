/*
 * Collects a real name and an ID card number, checks them on the device and submits them through
 * PaymentConfirm. VerifyIdCardSuccessListener receives the reply. VerifyIdCardEditorListener is
 * attached to the name field.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.PaymentConfirm;
import com.neusoft.ebpp.utils.AppUtils;

public class VerifyIdCardActivity extends TitleBarActivity {

	private EditText realNameEdit;
	private EditText idCardEdit;
	private Button finishButton;

	private PaymentConfirm verifyRequest;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.verify_idcard_activity);

		setTitleBar(R.string.verify_realname, true, 0);
		realNameEdit = (EditText) findViewById(R.id.verifyidcard_edt_realname);
		idCardEdit = (EditText) findViewById(R.id.verifyidcard_edt_idcardnumber);
		finishButton = (Button) findViewById(R.id.verifyidcard_finish);
		finishButton.setOnClickListener(this);

		realNameEdit
				.setOnEditorActionListener(new VerifyIdCardEditorListener(this));
	}

	/**
	 * 验证输入的姓名与身份证号
	 */
	final boolean validateInput() {
		// Checking stops at the first bad field, so only one error shows at a time. Both values
		// are trimmed, so a name made only of spaces counts as empty.
		boolean result = false;
		if (TextUtils.isEmpty(realNameEdit.getText().toString().trim())) {
			realNameEdit.setError(getString(R.string.input_realname));
			realNameEdit.requestFocus();
		} else if (!AppUtils.isIdCardNo(idCardEdit.getText().toString()
				.trim())) {
			idCardEdit.setError(getString(R.string.input_idcard));
			idCardEdit.requestFocus();
		} else {
			result = true;
		}
		return result;
	}

	/**
	 * 身份验证请求
	 */
	final void submitVerify() {
		// The request object is created on first use and reused for later submissions.
		if (verifyRequest == null) {
			verifyRequest = new PaymentConfirm(this);
		}
		// The ID card number is passed first and the name second.
		verifyRequest.confirmPayment(idCardEdit.getText().toString().trim(),
				realNameEdit.getText().toString().trim(),
				new VerifyIdCardSuccessListener(this));
	}

	@Override
	public void onClick(View v) {
		super.onClick(v);
		if (R.id.verifyidcard_finish == v.getId()) {
			if (validateInput()) {
				submitVerify();
			}
		}
		// This is a separate if rather than an else, so every click is compared against both ids.
		if (R.id.bar_left == v.getId()) {
			finish();
		}
	}
}
