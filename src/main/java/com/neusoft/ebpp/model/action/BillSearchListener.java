/*
 * Turns the barcode bill task's JSON reply into a BillEntity for the request's callback, sends a
 * retry code to handleTokenExpired, toasts other failures, and closes the progress dialog after
 * every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.BillByBarcodeListener;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import org.json.JSONObject;

class BillSearchListener implements BillByBarcodeListener {
    final BillSearchRequest request;

    BillSearchListener(BillSearchRequest billSearchRequest) {
        request = billSearchRequest;
    }

    @Override
    public void onResult(JSONObject res) {
        if (res != null) {
            // Wrapped only after the null check, so JsonResponse is never built from null here.
            JsonResponse response = new JsonResponse(res);
            if (response.isSuccess()) {
                // Reads the bill key into a fresh BillEntity; the callback is read from the
                // request at result time, not at construction.
                BillEntity bill = response.getObject("bill", new BillEntity());
                if (request.callback != null) {
                    request.callback.onSuccess(bill);
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
