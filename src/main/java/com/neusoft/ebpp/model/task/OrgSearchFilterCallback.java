/*
 * Listener that receives the raw JSON reply of the organisation filter request.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface OrgSearchFilterCallback {
	
	public void onResult(JSONObject bJsonObj);
}
