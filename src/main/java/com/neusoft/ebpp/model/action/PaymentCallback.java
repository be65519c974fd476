/*
 * Called with no data once the second PaymentSubmit step returns.
 */
package com.neusoft.ebpp.model.action;

public interface PaymentCallback {

	void onSuccess();

}
