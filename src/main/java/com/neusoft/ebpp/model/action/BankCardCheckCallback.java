/*
 * Called with no data when BankCardCheckListener sees a successful reply.
 */
package com.neusoft.ebpp.model.action;

public interface BankCardCheckCallback {

	void onSuccess();

}
