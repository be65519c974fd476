package com.neusoft.ebpp.utils;

import com.neusoft.ebpp.model.action.OrderDetailCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class OrderDetailHandler implements OrderDetailCallback {
    final PayWindowController controller;

    OrderDetailHandler(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onOrderDetailQueried(JsonResponse response) {
        PayWindowController.currentOrder = response.getObject("order", new OrderEntity());
        controller.queryOrderInfo(true);
    }
}
