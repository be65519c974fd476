/*
 * Lets the user change the pay password, following the same flow as the login password screen. The
 * submit button or an editor action on the confirm field runs validateInputs, and then
 * submitPayPasswordChange sends the trimmed old and new values through a lazily created
 * ModifyPayPasswordAction. Its PayPasswordChangedCallback calls showSuccessDialog on completion.
 * The dialog's confirm button, via ModifyPayPasswordDialogCallback, dismisses the dialog and
 * finishes the activity. Format rules come from AppUtils.isValidPayPassword instead of the login
 * rule.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.action.ModifyPayPasswordAction;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 修改支付密码
 * 
 */
public class ModifyPayPasswordActivity extends TitleBarActivity {

	private EditText oldPayPasswordInput;
	private EditText newPayPasswordInput;
	private EditText confirmPayPasswordInput;
	private Button submitButton;
	/**
	 * Built on the first submission and kept for later ones.
	 */
	private ModifyPayPasswordAction payPasswordService;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The left title bar item leaves the screen without sending anything.
			case R.id.bar_left:
				finish();
				break;
			case R.id.modifypaypsw_submit:
				if (validateInputs()) {
					submitPayPasswordChange();
				}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_modifypaypassword);

		setTitleBar(R.string.change_pay_password, true, 0);

		oldPayPasswordInput = (EditText) findViewById(R.id.modifypaypsw_oldpsw);
		newPayPasswordInput = (EditText) findViewById(R.id.modifypaypsw_newpsw);
		confirmPayPasswordInput = (EditText) findViewById(R.id.modifypaypsw_confrim_newpsw);
		// The keyboard action key on the last field triggers the same validate-then-submit path as
		// the button.
		confirmPayPasswordInput.setOnEditorActionListener(new ModifyPayPasswordEditorListener(this));
		submitButton = (Button) findViewById(R.id.modifypaypsw_submit);
		submitButton.setOnClickListener(this);
	}

	/**
	 * 提交新修改的密码
	 */
	final void submitPayPasswordChange() {

		AppUtils.hideKeyboard(this);

		if (payPasswordService == null) {
			payPasswordService = new ModifyPayPasswordAction(this);
		}

		payPasswordService.modifyPayPassword(oldPayPasswordInput.getText()
				.toString().trim(), newPayPasswordInput.getText().toString()
				.trim(), new PayPasswordChangedCallback(this));
	}

	/**
	 * Called from PayPasswordChangedCallback.onDone. The title names the pay password, while the
	 * message text is shared with the login password screen.
	 */
	final void showSuccessDialog() {

		AlertPopupDialog dialog = new AlertPopupDialog(this);
		   
		dialog.setTitle(R.string.change_pay_password);
		dialog.setMessage(R.string.password_modify_ok);
		dialog.setPositiveButton(getString(R.string.confirm), new ModifyPayPasswordDialogCallback(this));
		dialog.showAt(new TextView(this));
	}

	/**
	 * Returns true only when every check passes. On the first failure it sets that field's error
	 * text, focuses it and returns false. The checks run in this order: all three fields
	 * non-empty, new differs from old, old and then new pass isValidPayPassword, and confirm
	 * equals new.
	 */
	final boolean validateInputs() {

		if (TextUtils.isEmpty(oldPayPasswordInput.getText().toString()
				.trim())) {
			oldPayPasswordInput.setError(getString(R.string.input_old_password));
			oldPayPasswordInput.requestFocus();
			return false;
		}
		if (TextUtils.isEmpty(newPayPasswordInput.getText().toString()
				.trim())) {
			newPayPasswordInput.setError(getString(R.string.input_new_password));
			newPayPasswordInput.requestFocus();
			return false;
		}
		if (TextUtils.isEmpty(confirmPayPasswordInput.getText().toString()
				.trim())) {
			confirmPayPasswordInput
					.setError(getString(R.string.input_confirm_password));
			confirmPayPasswordInput.requestFocus();
			return false;
		}
		// If old and new are both "123456", validation stops here with the same-password error on
		// the new field, before any format check.
		if (TextUtils.equals(oldPayPasswordInput.getText().toString().trim(),
				newPayPasswordInput.getText().toString().trim())) {
			newPayPasswordInput.setError(getString(R.string.same_old_new_password));
			newPayPasswordInput.requestFocus();
			return false;
		}
		if (!AppUtils.isValidPayPassword(oldPayPasswordInput.getText()
				.toString().trim())) {
			oldPayPasswordInput.setError(getString(R.string.input_valid_password));
			oldPayPasswordInput.requestFocus();
			return false;
		}

		if (!AppUtils.isValidPayPassword(newPayPasswordInput.getText()
				.toString().trim())) {
			newPayPasswordInput.setError(getString(R.string.input_valid_password));
			newPayPasswordInput.requestFocus();
			return false;
		}

		// The comparison uses trimmed text, so a trailing space typed in the confirm field still
		// matches.
		if (!TextUtils.equals(
				confirmPayPasswordInput.getText().toString().trim(),
				newPayPasswordInput.getText().toString().trim())) {
			confirmPayPasswordInput.setError(getString(R.string.input_same_password));
			confirmPayPasswordInput.requestFocus();
			return false;
		}
		return true;
	}
}
