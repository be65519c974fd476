/*
 * When the alert's action is taken on the payment success screen, that screen finishes with
 * RESULT_OK (-1), so a caller waiting on its result receives success.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class FinishOnConfirmListener implements AlertActionListener {
	final PaySuccessActivity paySuccessActivity;

	FinishOnConfirmListener(PaySuccessActivity paySuccessActivity) {
		this.paySuccessActivity = paySuccessActivity;
	}

	@Override
	public void onAction(AlertPopupDialog dialog) {
		this.paySuccessActivity.setResult(-1);
		this.paySuccessActivity.finish();
	}
}
