/*
 * Cancels the VerifyMobileTask of one submitOrder call when its submit dialog is cancelled. The
 * token request uses TokenTaskCancelListener instead.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.VerifyMobileTask;

class PlainTaskCancelListener implements DialogInterface.OnCancelListener {

	final OrderSubmit host;

	private final VerifyMobileTask task;

	PlainTaskCancelListener(OrderSubmit host, VerifyMobileTask task) {
		this.host = host;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
