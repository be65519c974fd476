/*
 * Listener that receives the raw JSON reply of a bill-list-by-barcode query.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface BillListByBarcodeCallback {
	
	public void onResult(JSONObject bJsonObj);
}
