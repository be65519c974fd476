/*
 * Listener that receives the raw JSON reply of the utility organisation list request.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface UtilityOrgListCallback {
	
	public void onResult(JSONObject bJsonObj);
}
