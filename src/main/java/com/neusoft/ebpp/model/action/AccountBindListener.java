/*
 * Turns the bind reply into UI feedback. Success calls the callback, and a retry code passes the
 * owner's context to handleTokenExpired. Any other reply shows its return message, and a null
 * reply shows the request_faild string.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.UnbindBankCardListener;

class AccountBindListener implements UnbindBankCardListener {

	final AccountBind owner;

	private final AccountBindCallback callback;

	AccountBindListener(AccountBind owner, AccountBindCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		// Closed before any branch runs, so the dialog is gone on every outcome, null reply
		// included.
		owner.dismissProgress();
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
	}

}
