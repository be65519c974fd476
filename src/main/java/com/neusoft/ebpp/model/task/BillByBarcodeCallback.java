/*
 * Listener that receives the raw JSON reply of a bill-by-barcode lookup.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface BillByBarcodeCallback {
	
	public void onResult(JSONObject respJson);
}
