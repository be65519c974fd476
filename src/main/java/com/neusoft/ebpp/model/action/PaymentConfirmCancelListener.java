/*
 * Cancels the VerifyIdentityTask of one confirmPayment call when the user cancels its submit
 * dialog. A new listener is built for each call, holding that call's task.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.VerifyIdentityTask;

class PaymentConfirmCancelListener implements DialogInterface.OnCancelListener {

	final PaymentConfirm owner;

	private final VerifyIdentityTask task;

	PaymentConfirmCancelListener(PaymentConfirm owner,
			VerifyIdentityTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
