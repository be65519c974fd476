/*
 * Sets up a pay-password screen: the user types the password twice, validateInput checks both
 * entries and that they match, and the finish button then sends one of two requests. If the
 * activity's intent carried no extras, bindFfbAccount sends the user id, token and password.
 * Otherwise submitPayment sends a registration built from cached phone, verification-code and
 * code-token values plus the "password" extra. The extras are re-read in onResume, so the choice
 * between the two requests follows the intent as it stands at the last resume.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.RegisterRequest;
import com.neusoft.ebpp.model.action.SubmitRequest;
import com.neusoft.ebpp.model.action.UserInfoAction;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class ActivateFFBActivity extends TitleBarActivity {

	private EditText etPayPassword;
	private EditText etConfirmPassword;
	private Button finishButton;
	private UserInfoAction userInfoAction;
	private RegisterRequest payRequest;
	String password;
	private Bundle extras;
	private SubmitRequest bindRequest;

	/**
	 * Creates the SubmitRequest on first use and reuses it on later taps. It sends a three-element
	 * array of user id, stored token and the trimmed confirm-field text, and ActivateFFBCallback
	 * receives the reply.
	 */
	private void bindFfbAccount() {
		if (bindRequest == null) {
			bindRequest = new SubmitRequest(this);
		}

		// user_id,token,userpwd
		String[] param = new String[3];
		param[0] = AppUtils.getUserId();
		param[1] = AppPreferences.getInstance().getToken(this);
		// The confirm field is safe to send here because onClick calls this only after
		// validateInput has required both fields to hold the same trimmed text.
		param[2] = etConfirmPassword.getText().toString().trim();
		bindRequest.submitForm(param, new ActivateFFBCallback(this));
	}

	/**
	 * Checks run in a fixed order and stop at the first failure, which gets the error text and
	 * focus: pay field empty, confirm field empty, pay field not a valid pay password, confirm
	 * field not valid, then a mismatch. Example: two entries that both pass isValidPayPassword but
	 * differ pass the first four checks, and the error lands on the confirm field.
	 */
	final boolean validateInput() {
		boolean bRet = false;
		if (TextUtils.isEmpty(etPayPassword.getText().toString().trim())) {
			etPayPassword.setError(getString(R.string.input_ffb_pay_psw));
			etPayPassword.requestFocus();
		} else if (TextUtils.isEmpty(etConfirmPassword.getText().toString()
				.trim())) {
			etConfirmPassword.setError(getString(R.string.confrim_ffb_pay_psw));
			etConfirmPassword.requestFocus();
		} else if (!AppUtils
				.isValidPayPassword(etPayPassword.getText().toString().trim())) {
			etPayPassword.setError(getString(R.string.hint_pay_password));
			etPayPassword.requestFocus();
		} else if (!AppUtils.isValidPayPassword(etConfirmPassword.getText()
				.toString().trim())) {
			etConfirmPassword.setError(getString(R.string.hint_pay_password));
			etConfirmPassword.requestFocus();
		} else if (!etPayPassword.getText().toString().trim()
				.equals(etConfirmPassword.getText().toString().trim())) {
			etConfirmPassword.setError(getString(R.string.input_same_password));
			etConfirmPassword.requestFocus();
		} else {
			bRet = true;
		}
		return bRet;
	}

	/**
	 * Builds a six-element array in the order RegisterRequest.registerCard reads it: user id,
	 * cached phone number, cached verification code, the password extra, the confirmed password
	 * and the cached code token. The cached values are cast to String, so any non-String value
	 * cached under those keys throws ClassCastException.
	 */
	final void submitPayment() {
		if (payRequest == null) {
			payRequest = new RegisterRequest(this);
		}
		String[] param = new String[6];
		param[0] = AppUtils.getUserId();
		param[1] = (String) AppPreferences.getInstance().getCachedValue(
				"phonenumber");
		param[2] = (String) AppPreferences.getInstance().getCachedValue(
				"valcode");
		// Set from the "password" extra in onResume, and null when the extras lack that key.
		param[3] = this.password;
		param[4] = etConfirmPassword.getText().toString().trim();
		param[5] = (String) AppPreferences.getInstance().getCachedValue(
				"valcodeToken");

		payRequest.registerCard(param, new ActivationSuccessLoginHandler(this));
	}

	/**
	 * Creates the UserInfoAction on first use, then asks it to load user info with an empty string
	 * argument, and ActivateFFBSuccessListener handles the result.
	 */
	final void sendValCode() {
		if (userInfoAction == null) {
			userInfoAction = new UserInfoAction(this);
		}

		userInfoAction
				.loadUserInfo(new ActivateFFBSuccessListener(this), "");
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// Because of the short-circuit, validation runs only for the finish button, and a failed
		// check sends nothing.
		if (R.id.activateffb_finish == view.getId() && validateInput()) {
			 if (extras == null) {
			 bindFfbAccount();
			 } else {
			 submitPayment();
			 }
		}

		if (R.id.bar_left == view.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_activateffb);
		setTitleBar(R.string.input_ffb_pay_psw, true, 0);

		etPayPassword = (EditText) findViewById(R.id.activateffb_edt_paypsw);
		etConfirmPassword = (EditText) findViewById(R.id.activateffb_edt_confirm_psw);
		finishButton = (Button) findViewById(R.id.activateffb_finish);
		finishButton.setOnClickListener(this);
		// Attaches an editor-action listener to the confirm field, so the keyboard's action key is
		// handled there as well as by the finish button.
		etConfirmPassword.setOnEditorActionListener(new ActivateFfbEditorListener(this));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// A null extras bundle sends a later finish tap to bindFfbAccount instead of
		// submitPayment.
		extras = getIntent().getExtras();
		if (extras != null) {
			password = extras.getString("password");
		}
	}
}
