/*
 * Cancels the PreVerifyValcodeTask of one submitOrderWithExtra call when its submit dialog is
 * cancelled. submitOrder's task is handled by PlainTaskCancelListener.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.PreVerifyValcodeTask;

class TokenTaskCancelListener implements DialogInterface.OnCancelListener {

	final OrderSubmit host;

	private final PreVerifyValcodeTask task;

	TokenTaskCancelListener(OrderSubmit host, PreVerifyValcodeTask task) {
		this.host = host;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
