package com.symetor.pay.account;

import android.view.View;

import com.symetor.pay.constants.StringConstants;

/** Asks whether to give up the payment (PositiveClickListener gives it up). */
class CancelClickListener implements View.OnClickListener {
	private final AccountPayConfirmActivity activity;

	CancelClickListener(AccountPayConfirmActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		// Only asks; nothing is cleared until the positive button is pressed.
		activity.showAlert(StringConstants.CANCEL_ALERT_TEXT);
	}
}
