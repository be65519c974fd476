/*
 * Dismisses the dialog and does nothing else, so the confirm screen and its input stay as they
 * were.
 */
package com.symetor.pay.account;

import android.content.DialogInterface;

/** Keeps the payment: only closes the question. */
class NegativeClickListener implements DialogInterface.OnClickListener {
	private final AccountPayConfirmActivity activity;

	NegativeClickListener(AccountPayConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
