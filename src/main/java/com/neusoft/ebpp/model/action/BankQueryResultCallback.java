/*
 * Wraps the bill class list JSON in a JsonResponse and passes it to the owner's listener whatever
 * its status. It then reports failures: a retry code goes to token-expiry handling, and any other
 * failure shows the server message.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BillClassListCallback;

import org.json.JSONObject;

class BankQueryResultCallback implements BillClassListCallback {
    final BankQueryRequester owner;

    BankQueryResultCallback(BankQueryRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onBillClassListLoaded(JSONObject json) {
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(owner.listener7 != null) {
                owner.listener7.onResult(response);
            }

            if(!response.isSuccess()) {
                if(response.isRetryCode()) {
                    owner.handleTokenExpired(owner.context);
                } else {
                    Toast.makeText(owner.context, response.getReturnMessage(), 0).show();
                }
            }
        } else {
            // A null JSON object never reaches the listener; only the request-failed text is
            // shown.
            Toast.makeText(owner.context, R.string.request_faild, 1).show();
        }

    }
}
