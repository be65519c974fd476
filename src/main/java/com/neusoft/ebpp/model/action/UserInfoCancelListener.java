/*
 * Cancels the UserInfoTask when the profile progress dialog is cancelled, leaving a request
 * already running uninterrupted.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.UserInfoTask;

class UserInfoCancelListener implements DialogInterface.OnCancelListener {
	final UserInfoAction action;
	private final UserInfoTask task;

	UserInfoCancelListener(UserInfoAction action, UserInfoTask task) {
		this.action = action;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Cancel loading task
		task.cancel(false);
	}

}
