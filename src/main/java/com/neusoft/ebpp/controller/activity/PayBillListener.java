/*
 * When bills finish loading, the pay bill screen runs loadLocalBills. The list handed to the
 * callback is not read here.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.BillListCallback;
import com.neusoft.ebpp.model.entity.BillEntity;

import java.util.List;

class PayBillListener implements BillListCallback {
	final PayBillActivity payBillActivity;

	PayBillListener(PayBillActivity payBillActivity) {
		this.payBillActivity = payBillActivity;
	}

	@Override
	public void onBillsLoaded(List<BillEntity> bills) {
		this.payBillActivity.loadLocalBills();
	}
}
