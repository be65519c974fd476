/*
 * Asks for a new login password twice and checks both with AppUtils.isValidPassword and that they
 * match. It then opens ActivateFFBActivity with the trimmed password under the "password" key. The
 * finish button leads into this check, and the confirm field also gets a
 * SetLoginPasswordEnterListener; the title bar's left button closes the screen.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.AppUtils;

public class SetLoginPassword extends TitleBarActivity {

	private EditText passwordEdit;

	private EditText confirmPasswordEdit;

	private Button finishButton;

	final void goToActivate() {
		// Only the password is passed on; nothing is stored in this activity.
		Intent intent = new Intent(this, ActivateFFBActivity.class);
		Bundle bundle = new Bundle();
		bundle.putString("password", passwordEdit.getText().toString().trim());
		intent.putExtras(bundle);
		startActivity(intent);
	}

	final boolean checkInput() {
		// Checks in order: the first field's validity, then the confirm field's, then equality
		// after trimming. Each failure marks and focuses one field and stops the checks.
		boolean checkResult = false;
		if (!AppUtils.isValidPassword(passwordEdit.getText().toString().trim())) {
			passwordEdit.setError(getString(R.string.input_valid_password));
			passwordEdit.requestFocus();
		} else if (!AppUtils.isValidPassword(confirmPasswordEdit.getText()
				.toString().trim())) {
			confirmPasswordEdit.setError(getString(R.string.input_valid_password));
			confirmPasswordEdit.requestFocus();
		} else if (!passwordEdit.getText().toString().trim()
				.equals(confirmPasswordEdit.getText().toString().trim())) {
			confirmPasswordEdit
					.setError(getString(R.string.input_same_password));
			confirmPasswordEdit.requestFocus();
		} else {
			checkResult = true;
		}
		return checkResult;
	}

	@Override
	public void onClick(View view) {
		super.onClick(view);
		// The && short-circuits, so checkInput runs only when the finish button is clicked.
		if (R.id.register_finish == view.getId() && checkInput()) {
			goToActivate();
		}
		if (R.id.bar_left == view.getId()) {
			finish();
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.layout_setregister_password);
		setTitleBar(R.string.set_register_password, true, 0);
		passwordEdit = (EditText) findViewById(R.id.register_edt_password);
		confirmPasswordEdit = (EditText) findViewById(R.id.register_edt_confirm_password);
		finishButton = (Button) findViewById(R.id.register_finish);
		finishButton.setOnClickListener(this);
		confirmPasswordEdit
				.setOnEditorActionListener(new SetLoginPasswordEnterListener(
						this));
	}
}
