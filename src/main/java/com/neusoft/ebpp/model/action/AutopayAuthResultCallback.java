/*
 * Handles the autopay authorisation reply for PaymentSubmitRequester. On success it reads the
 * autopayBill object into an AutopayAuthEntity; otherwise it reports the failure. It then hands
 * the entity, or null, to the listener and always dismisses the progress dialog the requester
 * opened.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.ResultListener;

class AutopayAuthResultCallback implements ResultListener {
    final PaymentSubmitRequester owner;
    private final AutopayAuthListener2 callback;

    AutopayAuthResultCallback(PaymentSubmitRequester owner, AutopayAuthListener2 callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Stays null for every failed or null reply, so the listener tells failure apart by
        // receiving null.
        AutopayAuthEntity autopayEntity = null;
        if (response != null) {
            if (response.isSuccess()) {
                // Parsing is skipped when there is no listener, since nothing would receive the
                // entity.
                if (callback != null) {
                    autopayEntity = response.getObject("autopayBill", new AutopayAuthEntity());
                }
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context, response.getReturnMessage(), 1).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, 1).show();
        }

        if (callback != null) {
            callback.onAutopayAuth(autopayEntity);
        }
        // Runs after the listener in every branch, so the dialog also closes after a failed or
        // null reply.
        owner.dismissProgress();
    }
}
