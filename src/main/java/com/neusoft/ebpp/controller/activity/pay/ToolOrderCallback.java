/*
 * Handles the createOrder response started by submitPayment. It stores the "order" object on the
 * controller, with a new empty OrderEntity passed as the default, and calls startPay.
 */
package com.neusoft.ebpp.controller.activity.pay;

import com.neusoft.ebpp.model.action.RequestResultCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class ToolOrderCallback implements RequestResultCallback {

	final PayFlowController controller;

	ToolOrderCallback(PayFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(JsonResponse resp) {
		controller.order = resp.getObject("order",
				new OrderEntity());
		controller.startPay(controller.order);
	}

}
