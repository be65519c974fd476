/*
 * Turns the authorization fetch reply into an entity list for the owner's listener, or into an
 * error. An error is both toasted and passed to the owner's notifyError, and the dialog is closed
 * in every case.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.AutopayAuthListener;

import java.util.ArrayList;

import org.json.JSONObject;

class FetchAutopayAuthHandler implements AutopayAuthListener {

    final FetchAutopayAuthAction owner;

    FetchAutopayAuthHandler(FetchAutopayAuthAction owner){
        this.owner = owner;
    }

    @Override
    public void onResult(JSONObject jsonObject) {
        // The wrapper is built before the null check, but it is queried only inside the non-null
        // branch.
        final JsonResponse jsonResponse = new JsonResponse(jsonObject);
        if (jsonObject != null) {
            if (jsonResponse.isSuccess()) {
                // Reads the items stored under the autopayAuthList key of the reply.
                final ArrayList<AutopayAuthEntity> list = jsonResponse.getList("autopayAuthList", new AutopayAuthEntity());
                if (owner.listener17 != null)
                    owner.listener17.onAuthListLoaded(list);
            } else if (jsonResponse.isRetryCode()) {
                // An expired token goes to the owner's handler with no toast and no notifyError
                // call.
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context, jsonResponse.getReturnMessage(), Toast.LENGTH_SHORT).show();
                owner.notifyError(jsonResponse.getReturnMessage());
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, Toast.LENGTH_LONG).show();
            // On a null reply the same generic failure text is both toasted and passed to
            // notifyError.
            owner.notifyError(owner.context.getString(R.string.request_faild));
        }
        owner.dismissProgress();
    }
}
