/*
 * Wraps the raw JSON reply in a JsonResponse. Success calls the callback currently stored on the
 * DetailQuery, and a retry code starts token-expired handling. Other failures show the return
 * message briefly, null shows the request_faild string, and the dialog then closes.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SyncMerchantListener;

import org.json.JSONObject;

class DetailQueryListener implements SyncMerchantListener {

	final DetailQuery owner;

	DetailQueryListener(DetailQuery owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null) {
			JsonResponse response = new JsonResponse(result);
			if (response.isSuccess()) {
				if (owner.callback != null) {
					owner.callback.onSuccess();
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
		owner.dismissProgress();
	}

}
