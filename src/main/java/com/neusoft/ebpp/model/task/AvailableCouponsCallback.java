/*
 * Listener that receives the raw JSON reply of an available-coupons request.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface AvailableCouponsCallback {
	
	public void onResult(JSONObject bJsonObj);
}
