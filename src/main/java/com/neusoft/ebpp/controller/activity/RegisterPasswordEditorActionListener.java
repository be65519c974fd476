package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterPasswordEditorActionListener implements TextView.OnEditorActionListener {
	final RegisterActivity registerActivity;

	RegisterPasswordEditorActionListener(RegisterActivity paramRegisterActivity) {
		registerActivity = paramRegisterActivity;
	}

	/**
	 * Action id 6 is IME_ACTION_DONE; registration is submitted only if the input validates.
	 */
	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		if ((paramInt == 6) && (registerActivity.checkRegisterInput()))
			registerActivity.submitRegister();
		return false;
	}
}
