/*
 * Callback for the sign-out reply as raw JSON, null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface SignOutListener {
	void onResult(JSONObject jsonResponse);
}
