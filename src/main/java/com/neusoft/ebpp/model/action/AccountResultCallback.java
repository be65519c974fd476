/*
 * Receives the card-list reply and first passes it, null included, to the caller's listener when
 * one was given. It then reports failures: a retry code goes to the owner's token-expiry handling,
 * any other unsuccessful reply shows its return message, and a null reply shows the generic
 * request-failed text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.FftCardListCallback;

class AccountResultCallback implements FftCardListCallback {
    final AccountRequester owner;
    private final AccountResultListener callback;

    AccountResultCallback(AccountRequester owner, AccountResultListener callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onFftCardLoaded(JsonResponse response) {
        // The listener gets the raw response even when it is null or unsuccessful, so it must
        // check the response itself before using it.
        if(this.callback != null) {
            this.callback.onResult(response);
        }

        if(response != null) {
            if(!response.isSuccess()) {
                if(response.isRetryCode()) {
                    this.owner.handleTokenExpired(this.owner.context);
                } else {
                    Toast.makeText(this.owner.context, response.getReturnMessage(), 1).show();
                }
            }
        } else {
            Toast.makeText(this.owner.context, R.string.request_faild, 1).show();
        }

    }
}
