/*
 * Lets the user change the login password. Three fields take the old, new and confirmed passwords.
 * Either the submit button or an editor action on the confirm field runs validateInputs and, if it
 * passes, submitPasswordChange. The request goes through a lazily created
 * ModifyLoginPasswordAction with a PasswordChangedCallback, whose onDone calls showSuccessDialog;
 * confirming that dialog dismisses it and finishes the activity. Checks and submitted values all
 * use the trimmed field text.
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
import com.neusoft.ebpp.model.action.ModifyLoginPasswordAction;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 修改修改登录密码
 * 
 */
public class ModifyPasswordActivity extends TitleBarActivity {

	private EditText oldPasswordInput;
	private EditText newPasswordInput;
	private EditText confirmPasswordInput;
	/**
	 * Created on the first submission and reused for later ones.
	 */
	private ModifyLoginPasswordAction passwordService;
	private Button submitButton;

	@Override
	public void onClick(View v) {
		super.onClick(v);
		switch (v.getId()) {
			// The title bar's left item closes the screen without submitting anything.
			case R.id.bar_left:
				finish();
				break;
			case R.id.modifypsw_submit:
			if (validateInputs()) {
				submitPasswordChange();
			}
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.layout_modifypassword);
		setTitleBar(R.string.change_login_password,true,0);

		oldPasswordInput = (EditText) findViewById(R.id.modifypsw_oldpsw);
		newPasswordInput = (EditText) findViewById(R.id.modifypsw_newpsw);
		confirmPasswordInput = (EditText) findViewById(R.id.modifypsw_confrim_newpsw);
		// The keyboard action key on the last field goes through the same validate-then-submit
		// path as the button.
		confirmPasswordInput
				.setOnEditorActionListener(new ModifyPasswordEditorListener(this));
		submitButton = (Button) findViewById(R.id.modifypsw_submit);
		submitButton.setOnClickListener(this);

	}

	/**
	 *  检查密码填写及合法性
	 */
	final boolean validateInputs() {
		// Checks run in a fixed order and stop at the first failure, which puts an error message
		// on that field, focuses it and returns false. All three fields are checked for emptiness
		// before any comparison or format rule.
		if (TextUtils.isEmpty(oldPasswordInput.getText().toString().trim())) {
			oldPasswordInput.setError(getString(R.string.input_old_password));
			oldPasswordInput.requestFocus();
			return false;
		}
		if (TextUtils.isEmpty(newPasswordInput.getText().toString().trim())) {
			newPasswordInput.setError(getString(R.string.input_new_password));
			newPasswordInput.requestFocus();
			return false;
		}
		if (TextUtils.isEmpty(confirmPasswordInput.getText().toString().trim())) {
			confirmPasswordInput
					.setError(getString(R.string.input_confirm_password));
			confirmPasswordInput.requestFocus();
			return false;
		}
		// Reusing the old password is caught before the format checks. If old and new are both
		// "abc123", the same-password error lands on the new field whatever the format rule says.
		if (TextUtils.equals(oldPasswordInput.getText().toString().trim(),
				newPasswordInput.getText().toString().trim())) {
			newPasswordInput.setError(getString(R.string.same_old_new_password));
			newPasswordInput.requestFocus();
			return false;
		}
		// Both passwords must pass AppUtils.isValidLoginPassword, and the old one is checked
		// first.
		if (!AppUtils.isValidLoginPassword(oldPasswordInput.getText()
				.toString().trim())) {
			oldPasswordInput.setError(getString(R.string.input_valid_password));
			oldPasswordInput.requestFocus();
			return false;
		}

		if (!AppUtils.isValidLoginPassword(newPasswordInput.getText()
				.toString().trim())) {
			newPasswordInput.setError(getString(R.string.input_valid_password));
			newPasswordInput.requestFocus();
			return false;
		}


		// The confirmation is compared last, once the new password has already passed the format
		// rule.
		if (!TextUtils.equals(confirmPasswordInput.getText().toString().trim(),
				newPasswordInput.getText().toString().trim())) {
			confirmPasswordInput.setError(getString(R.string.input_same_password));
			confirmPasswordInput.requestFocus();
			return false;
		}
		return true;
	}

	/**
	 * 提交新修改的密码
	 **/
	final void submitPasswordChange() {
		AppUtils.hideKeyboard(this);
		if (null == passwordService) {
			passwordService = new ModifyLoginPasswordAction(this);
		}
		// Sends the trimmed old and new passwords. The success dialog appears only when the
		// callback's onDone fires.
		passwordService.modifyLoginPassword(oldPasswordInput.getText()
				.toString().trim(), newPasswordInput.getText().toString()
				.trim(), new PasswordChangedCallback(this));
	}

	/**
	 * 显示密码修改成功框
	 **/
	final void showSuccessDialog() {
		AlertPopupDialog dialog = new AlertPopupDialog(this);

		dialog.setTitle(R.string.change_login_password);

		dialog.setMessage(R.string.password_modify_ok);
		dialog.setPositiveButton(getString(R.string.confirm),
				new ModifyPasswordDialogCallback(this));

		dialog.showAt(new TextView(this));

	}
}
