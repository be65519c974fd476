/*
 * Turns the bill class filter reply into BillClassEntity items taken from the billClassList field.
 * Failures are reported through token-expiry handling, the server message or the request-failed
 * text. Whenever a listener is set, it is called last: with the list on success and with null
 * otherwise.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BillClassFilterCallback;

import java.util.ArrayList;

import org.json.JSONObject;

class BillClassResultCallback implements BillClassFilterCallback {
    final BillClassRequester owner;

    BillClassResultCallback(BillClassRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onBillClassFilterLoaded(JSONObject json) {
        // Stays null unless the reply succeeds, which is how the listener tells failure apart from
        // a result.
        ArrayList billClasses = null;
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(response != null && response.isSuccess()) {
                billClasses = response.getNonEmptyList("billClassList", new BillClassEntity());
            }

            if(!response.isSuccess()) {
                if(response.isRetryCode()) {
                    owner.handleTokenExpired(owner.context);
                } else {
                    Toast.makeText(owner.context, response.getReturnMessage(), 0).show();
                }
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, 1).show();
        }

        if(owner.listener8 != null) {
            owner.listener8.onBillClassesLoaded(billClasses);
        }

    }
}
