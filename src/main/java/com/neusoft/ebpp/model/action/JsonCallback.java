/*
 * Receives the raw JSON from the mobile info V2 task, unchecked.
 */
package com.neusoft.ebpp.model.action;

import org.json.JSONObject;

public interface JsonCallback {
    public void onSuccess(JSONObject result);
}
