/*
 * Receives the bill-lookup reply as JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface BillByBarcodeListener {

    public void onResult(JSONObject result);
}
