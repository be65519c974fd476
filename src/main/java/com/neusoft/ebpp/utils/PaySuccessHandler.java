/*
 * Runs when a password payment finishes: the pay window is closed, the main screen is flagged to
 * reload its coupons if one was used, and the success screen is opened with the payment details
 * copied from the controller.
 */
package com.neusoft.ebpp.utils;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.PaySuccessActivity;
import com.neusoft.ebpp.model.action.PayWithPasswordListener;

class PaySuccessHandler implements PayWithPasswordListener {
    final PayWindowController controller;

    PaySuccessHandler(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onDone() {
        controller.dismissPayWindow();
        // A payment that used a coupon sets the static flag on MainActivity so the coupon list
        // there is reloaded.
        if (PayWindowController.selectedCoupon != null) {
            MainActivity.couponsRefreshPending = true;
        }

        // The extra keys do not match the controller field names (for example, "billMonth" carries
        // transType and "billNoTitle" carries tradeNo), so follow this table and not the names.
        Intent intent = new Intent(controller.activity, PaySuccessActivity.class);
        intent.putExtra("billNo", controller.sourceId);
        intent.putExtra("billMonth", controller.transType);
        intent.putExtra("qryType", controller.payCode);
        intent.putExtra("payToolType", controller.payType);
        intent.putExtra("payToolCardNo", controller.payCardNo);
        intent.putExtra("bankName", controller.cardBankName);
        intent.putExtra("billNoTitle", controller.tradeNo);
        intent.putExtra("bankCardType", controller.cardCode);
        intent.putExtra("insuranceFlag", controller.extraData);
        intent.putExtra("billNoType", controller.channel);
        // Request code 702 marks this screen's result in the activity's onActivityResult; the pay
        // tool list uses 701.
        controller.activity.startActivityForResult(intent, 702);
    }
}
