/*
 * Called with no data when the payment confirmation reply is successful.
 */
package com.neusoft.ebpp.model.action;

public interface PaymentConfirmCallback {

	void onSuccess();

}
