/*
 * Cancels one VerifyBankCardTask when the user cancels the progress dialog shown by
 * BankCardVerify.verifyBankCard. Each verify call creates its own listener bound to its own task.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.VerifyBankCardTask;

class BankCardVerifyCancelListener implements DialogInterface.OnCancelListener {

	final BankCardVerify owner;

	private final VerifyBankCardTask task;

	BankCardVerifyCancelListener(BankCardVerify owner, VerifyBankCardTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
