/*
 * Cancels the SyncMerchantTask of one DetailQuery.query call when the user cancels that call's
 * loading dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.SyncMerchantTask;

class DetailCancelListener2 implements DialogInterface.OnCancelListener {

	final DetailQuery owner;

	private final SyncMerchantTask task;

	DetailCancelListener2(DetailQuery owner, SyncMerchantTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
