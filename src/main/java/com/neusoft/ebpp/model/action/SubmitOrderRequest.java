/*
 * Submits a prepaid bill order: builds a seven-element argument array of the common parameter,
 * saved token, merchantId, paymentType, orderId, bankCode and authAmt, shows a progress dialog and
 * runs the task.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.PrepaidBillOrderTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class SubmitOrderRequest extends BaseRequester {
    Context context;

    public SubmitOrderRequest(Context context) {
        this.context = context;
    }

    public void submitOrder(
            String merchantId,
            String paymentType,
            String orderId,
            String bankCode,
            String authAmt, SubmitOrderCallback callback) {
        // The callback goes straight to the listener; the request keeps no callback field.
        PrepaidBillOrderTask task = new PrepaidBillOrderTask(context, new SubmitOrderListener(this, callback));
        // No cancel listener is passed, so this dialog has no hook to cancel the task.
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        task.execute(new String[]{AppUtils.getCommonParam(),
                AppPreferences.getInstance().getToken(context),
                merchantId,
                paymentType,
                orderId,
                bankCode,
                authAmt});
    }
}
