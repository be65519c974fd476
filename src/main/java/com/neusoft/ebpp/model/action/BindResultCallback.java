/*
 * Wraps the trade history JSON in a JsonResponse and gives it to the bind listener regardless of
 * success, so the listener must check isSuccess itself. Failures are then reported as a token
 * expiry or as the server message. A null JSON object only shows the request-failed text and
 * reaches no listener.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.TradeHistoryCallback;

import org.json.JSONObject;

class BindResultCallback implements TradeHistoryCallback {
    final BindRequester owner;

    BindResultCallback(BindRequester owner) {
        this.owner = owner;
    }

    @Override
    public void onTradeHistoryLoaded(JSONObject json) {
        if(json != null) {
            JsonResponse response = new JsonResponse(json);
            if(this.owner.listener11 != null) {
                this.owner.listener11.onResult(response);
            }

            if(!response.isSuccess()) {
                if(response.isRetryCode()) {
                    this.owner.handleTokenExpired(this.owner.context);
                } else {
                    Toast.makeText(this.owner.context, response.getReturnMessage(), 0).show();
                }
            }
        } else {
            Toast.makeText(this.owner.context, R.string.request_faild, 1).show();
        }

    }
}
