/*
 * Routes the verify reply. A successful JsonResponse goes unchanged to the callback, and a retry
 * code calls the owner's handleTokenExpired. Any other reply shows its message, and null shows the
 * request_faild string.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.VerifyBankCardListener;

class BankCardVerifyListener implements VerifyBankCardListener {

	final BankCardVerify owner;

	private final BankCardVerifyCallback callback;

	BankCardVerifyListener(BankCardVerify owner, BankCardVerifyCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	/**
	 * transfered result to BankCardVerifyCallback
	 */
	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					callback.onResult(result);
				}
			} else if (result.isRetryCode()) {
				owner.handleTokenExpired(owner.context);
			} else {
				Toast.makeText(owner.context, result.getReturnMessage(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(owner.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}
		// Runs last, after the callback or toast, on every branch.
		owner.dismissProgress();
	}

}
