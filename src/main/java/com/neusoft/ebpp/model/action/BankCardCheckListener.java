/*
 * Wraps the card check's raw JSON reply in a JsonResponse and branches on it. Success calls the
 * callback, and a retry code triggers token-expired handling. Other replies show their message in
 * a short toast, and a null reply shows the request_faild string.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.UploadPicListener;

import org.json.JSONObject;

class BankCardCheckListener implements UploadPicListener {

	final BankCardCheck owner;

	private final BankCardCheckCallback callback;

	BankCardCheckListener(BankCardCheck owner, BankCardCheckCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null) {
			JsonResponse response = new JsonResponse(result);
			if (response.isSuccess()) {
				if (callback != null) {
					callback.onSuccess();
				}
			} else if (response.isRetryCode()) {
				owner.handleTokenExpired(owner.context);
			} else {
				Toast.makeText(owner.context, response.getReturnMessage(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}
		// Placed after the branches, so the callback or toast runs while the dialog is still
		// showing.
		owner.dismissProgress();
	}

}
