/*
 * Receives the coupon list reply JSON; null means the request failed.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface CouponsListCallback {
	public void onCouponsLoaded(JSONObject dataJson);
}
