package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class RegisterEditorActionListener implements TextView.OnEditorActionListener {
	final RegisterActivity registerActivity;

	RegisterEditorActionListener(RegisterActivity paramRegisterActivity) {
		registerActivity = paramRegisterActivity;
	}

	/**
	 * Action id 6 is EditorInfo.IME_ACTION_DONE. Returning false keeps the default IME handling.
	 */
	@Override
	public boolean onEditorAction(TextView paramTextView, int paramInt,
			KeyEvent paramKeyEvent) {
		if ((paramInt == 6) && (registerActivity.checkPhone()))
			registerActivity.requestValCode();
		return false;
	}
}
