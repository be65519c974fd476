/*
 * Success calls the callback, and a retry code starts token-expired handling on the owner's
 * context. Any other reply shows its return message in a long toast, and a null reply shows the
 * request_faild string.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.VerifyIdentityListener;

class PaymentConfirmListener implements VerifyIdentityListener {

	final PaymentConfirm owner;

	private final PaymentConfirmCallback callback;

	PaymentConfirmListener(PaymentConfirm owner, PaymentConfirmCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					callback.onSuccess();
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
		// Reached on every branch, so the dialog closes after whatever feedback was given.
		owner.dismissProgress();
	}

}
