/*
 * Receives the checkVersion response object. CheckVersionTask passes null when the request or the
 * JSON parsing threw.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface CheckVersionCallback {
	public void onResult(JSONObject response);
}
