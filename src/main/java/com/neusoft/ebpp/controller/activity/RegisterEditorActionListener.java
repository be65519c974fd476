/*
 * When Done (action id 6, IME_ACTION_DONE) is pressed on the phone field and checkPhone passes, a
 * verification code is requested. Returning false keeps the editor's default handling.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {
	final RegisterActivity registerActivity;

	RegisterEditorActionListener(RegisterActivity registerActivity) {
		this.registerActivity = registerActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if ((actionId == 6) && (registerActivity.checkPhone()))
			registerActivity.requestValCode();
		return false;
	}
}
