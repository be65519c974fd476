/*
 * Callback that receives ActiveFfb-style results as parsed JSON objects.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * Called with the parsed reply, or with null when the request failed.
 */
public interface AutopayAccInfoListener {
    public void onResult(JSONObject result);
}
