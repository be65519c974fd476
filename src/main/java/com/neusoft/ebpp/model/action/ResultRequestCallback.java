/*
 * Filters the reply to ResultRequester's query. Only a successful reply is passed on to the
 * caller, so the caller hears nothing on failure. A retry code triggers token-expiry handling, any
 * other failure shows the server message, and a null reply shows the request-failed text.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.BannerListCallback;

class ResultRequestCallback implements BannerListCallback {
    final ResultRequester owner;
    private final ResultCallback callback;

    ResultRequestCallback(ResultRequester owner, ResultCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (this.callback != null) {
                    this.callback.onResult(response);
                }
            } else if (response.isRetryCode()) {
                owner.handleTokenExpired(owner.context);
            } else {
                Toast.makeText(owner.context, response.getReturnMessage(), 1).show();
            }
        } else {
            Toast.makeText(owner.context, R.string.request_faild, 1).show();
        }

    }
}
