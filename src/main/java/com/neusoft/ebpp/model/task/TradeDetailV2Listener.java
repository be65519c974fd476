/*
 * Receives the v2 order-detail reply as JSONObject, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface TradeDetailV2Listener {

    public void onResult(JSONObject result);
}
