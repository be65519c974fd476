/*
 * Ignores the ListOrgTask reply entirely, null or not, and starts the second step with the
 * parameters captured when submit began.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.task.ListOrgListener;

import org.json.JSONObject;

class PaymentSubmitListener implements ListOrgListener {

	final PaymentSubmit owner;

	private final String[] params;

	PaymentSubmitListener(PaymentSubmit owner, String[] params) {
		this.owner = owner;
		this.params = params;
	}

	@Override
	public void onResult(JSONObject result) {
		owner.submitRequest(params);
	}

}
