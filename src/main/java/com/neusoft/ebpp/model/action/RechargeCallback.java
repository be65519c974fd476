/*
 * Called with no data when the recharge reply is successful.
 */
package com.neusoft.ebpp.model.action;

public interface RechargeCallback {

	void onSuccess();

}
