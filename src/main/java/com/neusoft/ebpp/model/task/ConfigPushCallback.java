/*
 * Receives the configPushInfo response. ConfigPushTask passes null when the request or the JSON
 * parsing threw.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface ConfigPushCallback {

	void onResult(JSONObject result);
}
