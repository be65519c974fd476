/*
 * Called with no data when the order detail request succeeds.
 */
package com.neusoft.ebpp.model.action;

public interface DetailCallback {

	void onSuccess();

}
