/*
 * Reads the SignOutTask's raw JSON reply. A null reply shows the request_faild string, and no
 * callback or dialog is involved.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.SignOutListener;

import org.json.JSONObject;

class BillQueryListener implements SignOutListener {

	final BillQuery owner;

	BillQueryListener(BillQuery owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JSONObject result) {
		if (result != null) {
			JsonResponse response = new JsonResponse(result);
			// Success and the retry code both pass silently; only other failures show the server's
			// message.
			if (!response.isSuccess() && !response.isRetryCode()) {
				Toast.makeText(owner.context, response.getReturnMessage(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}
	}

}
