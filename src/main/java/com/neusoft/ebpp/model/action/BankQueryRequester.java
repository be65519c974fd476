/*
 * Requests the bill class list task with the app id and stored token, without any progress dialog.
 * The listener is stored where BankQueryResultCallback reads it when the reply arrives.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BillClassListTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BankQueryRequester extends BaseRequester {
    /**
     * Overwritten by each query and read at reply time.
     */
    BankQueryResultListener listener7;
    Context context;

    public BankQueryRequester(Context context) {
        this.context = context;
    }

    public void queryBankList(BankQueryResultListener listener) {
        this.listener7 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context)};
        BillClassListTask task = new BillClassListTask(new BankQueryResultCallback(this), context);

        task.execute(params);
    }
}
