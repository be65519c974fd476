package com.symetor.pay.account;

import android.content.DialogInterface;
import android.content.Intent;

/** Gives up the payment: clears the input, closes the input screens and the confirm screen. */
class PositiveClickListener implements DialogInterface.OnClickListener {
	private final AccountPayConfirmActivity activity;

	PositiveClickListener(AccountPayConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		AccountPayInputActivity.resetInput(activity.context);
		// The cancel broadcast closes the input screens registered for it; this screen finishes
		// itself.
		activity.sendBroadcast(new Intent("com.symetor.pay.CANCEL_CCBPAY"));
		activity.finish();
	}
}
