/*
 * Handles the reply to a card deletion. A success calls the listener's onDone. A retry code runs
 * token-expired handling, other failures toast the server message, and a null reply toasts
 * request-failed. The progress dialog always closes at the end.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.RemoveBillClassListener;

import org.json.JSONObject;

class DeleteCardHandler implements RemoveBillClassListener {
    final DeleteCardRequest parent;

    DeleteCardHandler(DeleteCardRequest parent) {
        this.parent = parent;
    }


    @Override
    public void onResult(JSONObject jsonObject) {
        if (jsonObject != null) {
            JsonResponse info = new JsonResponse(jsonObject);
            if (info.isSuccess()) {
                if (parent.listener != null) {
                    // onDone carries no data; failures never reach the listener.
                    parent.listener.onDone();
                }
            } else if (info.isRetryCode()) {
                parent.handleTokenExpired(parent.context);
            } else {
                Toast.makeText(parent.context, info.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(parent.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        // Runs after every branch so the non-cancellable dialog from deleteCard always closes.
        parent.dismissProgress();
    }
}
