/*
 * Shared by both queryByAccount overloads. onOrder saves the order from AccountQueryTask on the
 * controller and calls startPay, which opens PayActivity or shows a message for a null order.
 */
package com.neusoft.ebpp.controller.activity.pay;

import com.neusoft.ebpp.model.action.OrderCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;

class OrderLoadedCallback implements OrderCallback {

	final PayFlowController controller;

	OrderLoadedCallback(PayFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void onOrder(OrderEntity order) {
		controller.order = order;
		controller.startPay(controller.order);
	}

}
