/*
 * Requests the detail of one autopay bill by its bill number, sending the URL and token, under a
 * cancellable loading dialog. The task's handler and the dialog's cancel listener are both built
 * with this action.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AutopayBillDetailTask;
import com.neusoft.ebpp.utils.AppUtils;

public class QueryBillAction extends BaseRequester {
    Context context;
    /**
     * Replaced on every queryBill call, so only the latest listener is kept.
     */
    AutopayBillListener2 listener19;

    public QueryBillAction(Context context) {
        this.context = context;
    }

    public void queryBill(String billno, AutopayBillListener2 listener) {
        listener19 = listener;
        // Order is URL, token, bill number.
        final String[] parameters = { AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context), billno };
        final AutopayBillDetailTask task = new AutopayBillDetailTask(new AutopayBillHandler(this), context);

        // Shown before the task starts, so the dialog is already open when the reply arrives.
        showProgressDialog(context,
                context.getString(R.string.progress_loading),
                new AutopayBillCancelListener(this, task));
        task.execute(parameters);
    }
}
