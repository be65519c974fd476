/*
 * Callback for an order request: the "order" object in the JSON response is parsed into the
 * controller's static currentOrder, and only then is queryOrderInfo(true) called on the
 * controller.
 */
package com.neusoft.ebpp.utils;

import com.neusoft.ebpp.model.action.RequestResultCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class OrderDetailHandler implements RequestResultCallback {
    final PayWindowController controller;

    OrderDetailHandler(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onResult(JsonResponse response) {
        PayWindowController.currentOrder = response.getObject("order", new OrderEntity());
        controller.queryOrderInfo(true);
    }
}
