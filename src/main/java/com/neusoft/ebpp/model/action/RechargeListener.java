/*
 * Closes the dialog first and then branches. Success calls the callback, and a retry code triggers
 * token-expired handling. Other failures and null replies show messages.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.TransferFfbListener;

class RechargeListener implements TransferFfbListener {

	final Recharge owner;

	private final RechargeCallback callback;

	RechargeListener(Recharge owner, RechargeCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		owner.dismissProgress();
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					callback.onSuccess();
				} else {
					// With no callback set, a successful reply still gives feedback by showing its
					// return message, which no other listener here does.
					Toast.makeText(owner.context, result.getReturnMessage(),
							Toast.LENGTH_LONG).show();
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
	}

}
