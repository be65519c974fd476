/*
 * After a successful password payment, flags MainActivity to refresh coupons if a coupon was used.
 * It copies PayActivity's bill and tool fields, its order and the selected coupon into an Intent,
 * finishes PayActivity and opens NewPaySuccessActivity.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.model.action.PayWithPasswordListener;

class PaySuccessCallback implements PayWithPasswordListener {
	
	final PayActivity activity;
	
	PaySuccessCallback(PayActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onDone() {
		if (PayActivity.selectedCoupon != null) {
			MainActivity.couponsRefreshPending = true;
		}
		Intent intent = new Intent(activity, NewPaySuccessActivity.class);
		intent.putExtra("billNo", activity.billNo);
		intent.putExtra("billMonth", activity.billMonth);
		intent.putExtra("qryType", activity.qryType);
		intent.putExtra("payToolType", activity.payToolType);
		intent.putExtra("payToolCardNo", activity.payToolCardNo);
		intent.putExtra("bankName", activity.bankName);
		intent.putExtra("billNoTitle", activity.billNoTitle);
		intent.putExtra("bankCardType", activity.bankCardType);
		intent.putExtra("insuranceFlag", activity.insuranceFlag);
		intent.putExtra("billNoType", activity.billNoType);
		intent.putExtra(NewPaySuccessActivity.ORDER_EXTRA_KEY,
				activity.orderEntity);
		intent.putExtra(NewPaySuccessActivity.COUPON_EXTRA_KEY,
				PayActivity.selectedCoupon);
		activity.finish();
		// Started from the static currentActivity set in PayFlowController.startPay, not from the
		// finishing PayActivity, so the 702 result goes to that earlier screen.
		PayActivity.currentActivity.startActivityForResult(intent, 702);
		
	}

}
