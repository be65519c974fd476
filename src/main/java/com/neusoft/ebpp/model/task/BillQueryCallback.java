/*
 * Listener that receives the raw JSON reply of a bill query.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface BillQueryCallback {
	
	public void onResult(JSONObject bJsonObj);
}
