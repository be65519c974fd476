/*
 * Passes the raw bill JSON, null included, to the JsonResultListener stored by
 * BillAction.searchBillJson, then closes the progress dialog.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.task.BillByBarcodeCallback;

import org.json.JSONObject;

class BillJsonCallback implements BillByBarcodeCallback {
    final BillAction action;

    BillJsonCallback(BillAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if (action.jsonListener != null) {
            action.jsonListener.onResult(result);
        }
        action.dismissProgress();
    }
}
