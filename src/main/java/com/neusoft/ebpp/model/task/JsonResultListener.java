/*
 * Callback interface that hands a raw JSONObject result to its implementer.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface JsonResultListener {
	public void onResult(JSONObject jsonObj);
}
