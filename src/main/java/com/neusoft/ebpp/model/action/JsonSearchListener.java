/*
 * Receives the raw bill-list JSON from BillJsonAction, possibly null.
 */
package com.neusoft.ebpp.model.action;

import org.json.JSONObject;

public interface JsonSearchListener {
    void onResult(JSONObject json);
}
