/*
 * Handles the submitOrder response started by queryByBillNo. It stores the "order" object on the
 * controller, with a new empty OrderEntity passed as the default, and calls startPay to open
 * PayActivity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import com.neusoft.ebpp.model.action.SubmitOrderCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

class BillOrderCallback implements SubmitOrderCallback {

	final PayFlowController controller;

	BillOrderCallback(PayFlowController controller) {
		this.controller = controller;
	}

	@Override
	public void onResult(JsonResponse resp) {
		controller.order = resp.getObject("order",
				new OrderEntity());
		controller.startPay(controller.order);
	}

}
