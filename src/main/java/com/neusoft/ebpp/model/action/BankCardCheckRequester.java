/*
 * Runs a bank card list request with the app id and stored token, optionally behind a progress
 * dialog. The reply goes through BankCardCheckResultCallback to the given NetResultCallback.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BankCardListTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BankCardCheckRequester extends BaseRequester {
    Context context;

    public BankCardCheckRequester(Context context) {
        this.context = context;
    }

    /**
     * showDialog is unboxed, so a null value throws NullPointerException. With false no dialog is
     * shown, and nothing here can cancel the task.
     */
    public void checkBankCard(Boolean showDialog, NetResultCallback callback) {
        BankCardListTask task = new BankCardListTask(context, new BankCardCheckResultCallback(this, callback));
        if (showDialog)
            showProgressDialog(context, context.getString(R.string.check_bank_card),
                    new BankCardCheckCancelListener(this, task));
        task.execute(new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context)});
    }
}
