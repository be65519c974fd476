/*
 * When Done (action id 6) is pressed on the registration form and checkInput passes, registration
 * is submitted. It returns false so the editor still runs its own default action.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterFFBEnterListener implements TextView.OnEditorActionListener {
	final RegisterFFBActivity registerFFBActivity;

	RegisterFFBEnterListener(RegisterFFBActivity registerFFBActivity) {
		this.registerFFBActivity = registerFFBActivity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId,
			KeyEvent event) {
		if ((actionId == 6) && (registerFFBActivity.checkInput()))
			registerFFBActivity.doRegister();
		return false;
	}
}
