/*
 * Ends the payment chain. Whatever the ListSearchItemTask reply, even null or a failure code, it
 * calls the stored callback's onSuccess and then closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ListSearchItemListener;

class PaymentSubmitRequestListener implements ListSearchItemListener {

	final PaymentSubmit owner;

	PaymentSubmitRequestListener(PaymentSubmit owner) {
		this.owner = owner;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (owner.callback != null) {
			owner.callback.onSuccess();
		}
		owner.dismissProgress();
	}

}
