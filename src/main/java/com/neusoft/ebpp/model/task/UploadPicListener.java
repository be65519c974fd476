/*
 * Callback that receives UploadPicTask's raw JSONObject reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface UploadPicListener {
	public void onResult(JSONObject jsonObj);
}
