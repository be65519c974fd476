/*
 * Called with no data when OrderSubmit.submitOrder gets a successful reply.
 */
package com.neusoft.ebpp.model.action;

public interface SuccessCallback {

	void onSuccess();

}
