/*
 * Forwards the bill-list JSON, including a null result, unchanged to the listener stored on
 * BillJsonAction, then closes that action's progress dialog.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.task.BillListByBarcodeCallback;

import org.json.JSONObject;

class BillJsonActionCallback implements BillListByBarcodeCallback {
    final BillJsonAction action;

    BillJsonActionCallback(BillJsonAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if (action.listener2 != null) {
            action.listener2.onResult(result);
        }

        action.dismissProgress();
    }
}
