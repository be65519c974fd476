/*
 * Submits the login password form from the keyboard by running the activity's validation and, if
 * it passes, its submit step, for any editor action id.
 */
package com.neusoft.ebpp.controller.activity.setttings;

import android.view.KeyEvent;
import android.widget.TextView;

/**
 * 页面的回车事件
 **/
class ModifyPasswordEditorListener implements TextView.OnEditorActionListener {

	final ModifyPasswordActivity activity;

	ModifyPasswordEditorListener(ModifyPasswordActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

		if (activity.validateInputs()) {
			activity.submitPasswordChange();
		}

		// Returning false leaves the event unconsumed, so default handling still runs.
		return false;
	}
}
