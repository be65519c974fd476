/*
 * Handles the bank-pay response started by queryByTool. onResult reads the "order" object, passing
 * a new empty OrderEntity as the default, stores it on the controller and hands it to startPay.
 */
package com.neusoft.ebpp.controller.activity.pay;

import com.neusoft.ebpp.model.action.RequestResultCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class BankOrderCallback implements RequestResultCallback {

	final PayFlowController controller;

	BankOrderCallback(PayFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(JsonResponse resp) {
		controller.order = resp.getObject("order",
				new OrderEntity());
		controller.startPay(controller.order);
	}

}
