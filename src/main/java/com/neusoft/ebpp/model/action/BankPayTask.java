/*
 * Sends a mobile recharge order: it shows a creating-order progress dialog, runs the order task
 * with the recharge fields and leaves the result to BankPayListener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.MobileRechargeOrderTask;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * Creates a mobile recharge order (v1/createOrderForMobileRechargeBill).
 */
public class BankPayTask extends BaseRequester {
    Context context;

    public BankPayTask(Context context) {
        this.context = context;
    }

    public void pay(String mobile, String prodDefineId, String rechargeAmount, String rechargeFee,
                    String areaCode, RequestResultCallback callback) {
        // The listener keeps this requester so it can close the dialog and reach the context when
        // the result comes back.
        MobileRechargeOrderTask task = new MobileRechargeOrderTask(context, new BankPayListener(this, callback));
        // The dialog is shown before execute so it is up while the order is created;
        // BankPayListener closes it on every result.
        showProgressDialog(context, context.getString(R.string.creating_order_now), null);
        // Positional arguments: timestamp, token, then the recharge fields in the task's order.
        task.execute(new String[]{AppUtils.getTimestamp(), AppPreferences.getInstance().getToken(context),
                mobile, prodDefineId, rechargeAmount, rechargeFee, areaCode});
    }
}
