package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import com.neusoft.ebpp.R;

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
		// The Done action takes the finish button's path; returning false leaves the default IME
		// handling in place.
		if (actionId == EditorInfo.IME_ACTION_DONE) {
			activity.onClick(activity.findViewById(R.id.activateffb_finish));
		}
		return false;
	}
}
