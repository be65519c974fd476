/*
 * Handles the raw JSON reply of an SmsRequest and wraps it in a JsonResponse. On success it sends
 * the extracted tail number to the owner's listener, and a retry code starts token-expired
 * handling. Otherwise it shows the server message, or the request_faild string for a null reply.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.JsonResultListener;

import org.json.JSONObject;

/**
 * Success pulls the mobileTailNum field out of the reply and passes it to onValue; the dialog is
 * closed on every outcome.
 */
class TailNumResponseHandler implements JsonResultListener {

	final SmsRequest owner;

	TailNumResponseHandler(SmsRequest owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null) {
			JsonResponse response = new JsonResponse(result);
			if (response.isSuccess()) {
				// The value is read only when a listener exists; with none, success passes
				// silently.
				if (owner.listener != null) {
					String mobileTailNum = response.getString("mobileTailNum");
					owner.listener.onValue(mobileTailNum);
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
