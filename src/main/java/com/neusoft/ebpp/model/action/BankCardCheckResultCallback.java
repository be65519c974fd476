/*
 * Handles the bank card list reply. It first dismisses the progress dialog, then hands the reply,
 * null or not, to the caller, and finally reports failures through token-expiry handling, the
 * server message or the request-failed text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BankCardListCallback;

class BankCardCheckResultCallback implements BankCardListCallback {
    final BankCardCheckRequester owner;

    private final NetResultCallback callback;

    BankCardCheckResultCallback(BankCardCheckRequester owner, NetResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Runs first, even when checkBankCard showed no dialog, so the dialog is gone before the
        // caller reacts.
        this.owner.dismissProgress();
        if (this.callback != null) {
            this.callback.onResult(response);
        }

        if (response != null) {
            if (!response.isSuccess()) {
                if (response.isRetryCode()) {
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
