package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

/**
 * 确认支付密码监听
 */
class ActivateFfbEditorListener implements TextView.OnEditorActionListener {

	final ActivateFFBActivity activity;

	ActivateFfbEditorListener(ActivateFFBActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
		// Submits only on the Done action with valid input; returning false leaves the default IME
		// handling in place.
		if (actionId == EditorInfo.IME_ACTION_DONE
				&& activity.validateInput()) {
			activity.submitPayment();
		}
		return false;
	}
}
