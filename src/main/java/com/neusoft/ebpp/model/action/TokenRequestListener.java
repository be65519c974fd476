/*
 * Handles the PreVerifyValcodeTask reply for OrderSubmit.submitOrderWithExtra. Success sends one
 * string field to TokenCallback2, and a retry code starts token-expired handling on the host's
 * context. Other replies show their return message, null shows the request_faild string, and the
 * dialog closes after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.PreVerifyValcodeListener;

/**
 * 获取临时令牌
 */
class TokenRequestListener implements PreVerifyValcodeListener {

	final OrderSubmit host;

	private final TokenCallback2 callback;

	TokenRequestListener(OrderSubmit host, TokenCallback2 callback) {
		this.host = host;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					// Passes the reply's valcodeToken field to the callback.
					callback.onToken(result.getString("valcodeToken"));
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
