/*
 * Handles the VerifyMobileTask reply for OrderSubmit.submitOrder. Success calls SuccessCallback,
 * and a retry code starts token-expired handling on the host's context. Other replies show their
 * message, null shows the request_faild string, and the dialog closes after all of these.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.VerifyMobileListener;

class PlainRequestListener implements VerifyMobileListener {

	final OrderSubmit host;

	private final SuccessCallback callback;

	PlainRequestListener(OrderSubmit host, SuccessCallback callback) {
		this.host = host;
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
				host.handleTokenExpired(host.context);
			} else {
				Toast.makeText(host.context, result.getReturnMessage(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(host.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}
		host.dismissProgress();
	}

}
