/*
 * Done (action id 6) on the password field submits registration only when checkRegisterInput
 * accepts the form. The false return keeps the editor's default Done behaviour.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterPasswordEditorActionListener implements TextView.OnEditorActionListener {
	final RegisterActivity registerActivity;

	RegisterPasswordEditorActionListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if ((actionId == 6) && (registerActivity.checkRegisterInput()))
			registerActivity.submitRegister();
		return false;
	}
}
