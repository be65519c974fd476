package com.symetor.pay.account;

import android.content.Intent;
import android.view.View;

/** Leaves the payment: the close broadcast closes the result screen and any pay screen still open. */
class ResultButtonClickListener implements View.OnClickListener {
	private final AccountPayResultActivity activity;

	ResultButtonClickListener(AccountPayResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// The result screen does not finish here; its receiver for this broadcast closes it.
		activity.sendBroadcast(new Intent("com.symetor.pay.CLOSE_CCBPAY"));
	}
}
