/*
 * Callback receiving the raw bill-class removal reply, null after any failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface RemoveBillClassListener {
	void onResult(JSONObject jsonResponse);
}
