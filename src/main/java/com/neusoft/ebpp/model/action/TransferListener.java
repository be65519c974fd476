/*
 * Closes the dialog before branching, so the callback runs with it already gone. Success passes
 * the whole JsonResponse on, and a retry code starts token-expired handling. Other replies show
 * their return message, and null shows the request_faild string.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.TransferFftCardListener;

class TransferListener implements TransferFftCardListener {

	final Transfer owner;

	private final TransferCallback callback;

	TransferListener(Transfer owner, TransferCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		owner.dismissProgress();
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					callback.onResult(result);
				}
			} else if (result.isRetryCode()) {
				owner.handleTokenExpired(owner.context);
			} else {
				Toast.makeText(owner.context,
						result.getReturnMessage(), Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(owner.context,
					R.string.request_faild, Toast.LENGTH_LONG).show();
		}
	}

}
