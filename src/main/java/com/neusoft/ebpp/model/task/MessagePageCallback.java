/*
 * Listener that receives the raw JSON reply of a message page request.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface MessagePageCallback {
	
	public void onResult(JSONObject respJsonObj);
}
