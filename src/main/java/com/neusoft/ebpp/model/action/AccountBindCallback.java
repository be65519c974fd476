/*
 * Notified, with no data, only when AccountBindListener sees a successful reply.
 */
package com.neusoft.ebpp.model.action;

public interface AccountBindCallback {

	void onSuccess();

}
