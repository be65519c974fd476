/*
 * Handles the bill query reply. A successful reply is turned into BillEntity items from billList
 * and passed to the listener. A retry code triggers token-expiry handling, any other failure shows
 * the server message, and a null JSON object shows the request-failed text. The progress dialog is
 * dismissed after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BillQueryCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class BillSearchResultCallback implements BillQueryCallback {
    final BillSearchRequester owner;

    BillSearchResultCallback(BillSearchRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject json) {
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(response.isSuccess()) {
                ArrayList bills = response.getNonEmptyList("billList", new BillEntity());
                if(this.owner.listener6 != null) {
                    this.owner.listener6.onBillsLoaded(bills);
                }
            } else if(response.isRetryCode()) {
                this.owner.handleTokenExpired(this.owner.context);
            } else {
                Toast.makeText(this.owner.context, response.getReturnMessage(), 0).show();
            }
        } else {
            Toast.makeText(this.owner.context, R.string.request_faild, 1).show();
        }

        this.owner.dismissProgress();
    }
}
