/*
 * Runs the pay password form's validation and, if it passes, its submit step whenever the confirm
 * field reports an editor action, whatever the action id.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 页面的回车事件
 */
class ModifyPayPasswordEditorListener implements TextView.OnEditorActionListener {

	final ModifyPayPasswordActivity activity;

	ModifyPayPasswordEditorListener(ModifyPayPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		if (activity.validateInputs()) {
			activity.submitPayPasswordChange();
		}

		// False leaves the event unconsumed, so default handling continues.
		return false;
	}
}
