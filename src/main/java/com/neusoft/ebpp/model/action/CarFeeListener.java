/*
 * Reacts to the reply of the car penalty order task that CarFeeTask starts. It closes that task's
 * progress dialog on every outcome. On success it passes the reply's order to the callback, on a
 * retry code it lets CarFeeTask handle an expired token, and otherwise it toasts the server
 * message, or a generic failure when no reply came.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.task.CreateOrderCallback;

/**
 * Hands the "order" of a successful car penalty order reply to the callback.
 */
class CarFeeListener implements CreateOrderCallback {
    private final OrderCallback callback;
    final CarFeeTask request;

    CarFeeListener(CarFeeTask request, OrderCallback callback) {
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
