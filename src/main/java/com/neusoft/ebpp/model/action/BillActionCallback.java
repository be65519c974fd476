/*
 * Turns the bill-lookup JSON into a BillEntity for BillAction.searchBill and reports failures to
 * the user. A successful response goes to the stored BillListener, a retry code triggers the
 * token-expired handling, any other server error shows its return message, and a null result shows
 * the generic request-failed toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BillByBarcodeCallback;

import org.json.JSONObject;

class BillActionCallback implements BillByBarcodeCallback {
    final BillAction action;

    BillActionCallback(BillAction action) {
        this.action = action;
    }

    @Override
    public void onResult(JSONObject result) {
        if (result != null) {
            JsonResponse response = new JsonResponse(result);
            if (response.isSuccess()) {
                BillEntity entity = response.getObject("bill", new BillEntity());
                if (action.billListener != null) {
                    action.billListener.onBillLoaded(entity);
                }
            } else if (response.isRetryCode()) {
                action.handleTokenExpired(action.context);
            } else {
                Toast.makeText(action.context, response.getReturnMessage(), Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            Toast.makeText(action.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }

        // Reached on every branch, so the dialog from searchBill closes whatever the outcome.
        action.dismissProgress();
    }
}
