/*
 * Cancels the ValidateCreditCardBinTask started by one queryCreditCardBin call when the user
 * cancels that call's progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ValidateCreditCardBinTask;

class CreditCardBinCancelListener implements DialogInterface.OnCancelListener {

	final CreditCardBinQuery owner;

	private final ValidateCreditCardBinTask task;

	CreditCardBinCancelListener(CreditCardBinQuery owner,
			ValidateCreditCardBinTask task) {
		this.owner = owner;
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		task.cancel(false); // Cancel without interrupting.
	}

}
