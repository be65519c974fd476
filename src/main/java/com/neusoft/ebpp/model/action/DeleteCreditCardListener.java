/*
 * Handles the card deletion reply, which arrives already wrapped as a JsonResponse: success calls
 * the request's callback, a retry code goes to handleTokenExpired, other failures show a short
 * toast, and the dialog is dismissed after every branch.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.task.PostRequestListener;
import com.neusoft.ebpp.model.net.JsonResponse;

class DeleteCreditCardListener implements PostRequestListener {
    final DeleteCreditCardRequest request;

    DeleteCreditCardListener(DeleteCreditCardRequest deleteCardRequest) {
        request = deleteCardRequest;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response != null) {
            if (response.isSuccess()) {
                if (request.callback != null) {
                    request.callback.onSuccess();
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            // A null response shows the generic failure string with a long toast.
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
        request.dismissProgress();
    }
}
