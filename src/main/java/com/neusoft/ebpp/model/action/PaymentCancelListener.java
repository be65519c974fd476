/*
 * Cancels the first-step ListOrgTask of a PaymentSubmit.submit call when the loading dialog is
 * cancelled. The follow-up ListSearchItemTask is not held here.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ListOrgTask;

class PaymentCancelListener implements DialogInterface.OnCancelListener {

	final PaymentSubmit owner;

	private final ListOrgTask task;

	PaymentCancelListener(PaymentSubmit owner, ListOrgTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
