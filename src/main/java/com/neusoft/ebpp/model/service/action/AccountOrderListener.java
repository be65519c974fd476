/*
 * Receives the reply of both account order tasks through one onResult, because it implements both
 * listener interfaces. It closes the requester's progress dialog first. On success it passes the
 * reply's order to the callback, on a retry code it lets the requester handle the expired token,
 * and otherwise it toasts the server message, or a generic failure text when the reply is null.
 */
package com.neusoft.ebpp.model.service.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.OrderCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.CreditCardBillOrderListener;
import com.neusoft.ebpp.model.task.PrepaidBillOrderListener;

/**
 * Hands the "order" of a successful account order reply to the callback.
 */
class AccountOrderListener implements CreditCardBillOrderListener, PrepaidBillOrderListener {
    private final OrderCallback callback;
    final AccountQueryTask request;

    AccountOrderListener(AccountQueryTask request, OrderCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResult(JsonResponse response) {
        request.dismissProgress();
        if (response != null) {
            if (response.isSuccess()) {
                if (callback != null) {
                    callback.onOrder(response.getObject("order", new OrderEntity()));
                }
            } else if (response.isRetryCode()) {
                request.handleTokenExpired(request.context);
            } else {
                Toast.makeText(request.context, response.getReturnMessage(), Toast.LENGTH_LONG).show();
            }
        } else {
            Toast.makeText(request.context, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
