package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterFFBEnterListener implements TextView.OnEditorActionListener {
	final RegisterFFBActivity registerFFBActivity;

	RegisterFFBEnterListener(RegisterFFBActivity paramRegisterFFBActivity) {
		registerFFBActivity = paramRegisterFFBActivity;
	}

	/**
	 * Action id 6 is IME_ACTION_DONE; register runs only after checkInput passes.
	 */
	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		if ((paramInt == 6) && (registerFFBActivity.checkInput()))
			registerFFBActivity.doRegister();
		return false;
	}
}
