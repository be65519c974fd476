/*
 * On a successful reply, extracts the bankCard object into a CreditCardBinEntity and hands it to
 * the callback. A retry code triggers token-expired handling, and other failures show the return
 * message briefly. A null reply shows the request_faild string, and the dialog closes afterward.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.CreditCardBinEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ValidateCreditCardBinListener;

class CreditCardBinQueryListener implements
		ValidateCreditCardBinListener {

	final CreditCardBinQuery owner;

	private final CreditCardBinCallback callback;

	CreditCardBinQueryListener(CreditCardBinQuery owner,
			CreditCardBinCallback callback) {
		this.owner = owner;
		this.callback = callback;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				if (callback != null) {
					// A new CreditCardBinEntity is passed to getObject along with the key
					// bankCard. Parsing is skipped entirely when no callback is set.
					CreditCardBinEntity entity = result.getObject(
							"bankCard", new CreditCardBinEntity());
					callback.onResult(entity);
				}
			} else if (result.isRetryCode()) {
				owner.handleTokenExpired(owner.context);
			} else {
				Toast.makeText(owner.context, result.getReturnMessage(),
						Toast.LENGTH_SHORT).show();
			}
		} else {
			Toast.makeText(owner.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}
		owner.dismissProgress();
	}

}
