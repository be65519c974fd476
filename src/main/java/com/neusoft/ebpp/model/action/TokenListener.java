/*
 * Forwards only a successful SyncTipsTask reply to the callback, and starts token-expired handling
 * on a retry code. Null replies and other failures are dropped without any message, and no dialog
 * is closed.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SyncTipsListener;

class TokenListener implements SyncTipsListener {

	final TokenRequest owner;

	private final TokenCallback callback;

	TokenListener(TokenRequest owner, TokenCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					callback.onResult(result);
				}
			} else if (result.isRetryCode()) {
				owner.handleTokenExpired(owner.context);
			}
		}
	}

}
