/*
 * Cancels the UploadPicTask of one checkBankCard call when the user cancels that call's progress
 * dialog. Each call builds its own listener, so it never affects another request.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.UploadPicTask;

class BankCardCheckCancelListener2 implements DialogInterface.OnCancelListener {

	final BankCardCheck owner;

	private final UploadPicTask task;

	BankCardCheckCancelListener2(BankCardCheck owner, UploadPicTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
