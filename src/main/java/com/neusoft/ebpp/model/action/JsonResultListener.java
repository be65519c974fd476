/*
 * Receives the raw JSON from BillAction.searchBillJson, which may be null.
 */
package com.neusoft.ebpp.model.action;

import org.json.JSONObject;

public interface JsonResultListener {
    void onResult(JSONObject result);
}
