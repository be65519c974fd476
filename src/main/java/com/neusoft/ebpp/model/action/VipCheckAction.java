/*
 * Asks whether a card number is a VIP card through FftVipCardTask, sending imei, token and cardNo
 * in that order.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.FftVipCardTask;
import com.neusoft.ebpp.utils.AppUtils;

public class VipCheckAction extends BaseRequester {
    Context context;

    public VipCheckAction(Context context) {
        this.context = context;
    }

    public void checkVip(String cardNo, VipCheckListener listener) {
        // Request with asyntask
        FftVipCardTask task = new FftVipCardTask(context, new VipCheckCallback(this, listener));
        // No cancel listener is passed, so unlike the other actions nothing here cancels the task
        // when the dialog goes away.
        showProgressDialog(context, context.getString(R.string.check_bank_card), null);
        task.execute(new String[] { AppUtils.getImei(),  AppPreferences.getInstance().getToken(context),  cardNo});
    }

}
