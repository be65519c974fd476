/*
 * Requests one page of autopay bills, under a cancellable loading dialog. It sends the server URL,
 * the session token, the page size and the page number, all as strings. FetchAutopayBillHandler
 * delivers the result to the listener stored here.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AutopayBillTask;
import com.neusoft.ebpp.utils.AppUtils;

public class FetchAutopayBillAction extends BaseRequester {
    Context context;
    /**
     * Set on each call and read by the handler through its owner.
     */
    AutopayBillListener listener18;

    public FetchAutopayBillAction(Context context) {
        this.context = context;
    }

    public void fetchAutopayBills(String pageSize, String pageNumb, AutopayBillListener listener) {
        this.listener18 = listener;
        // Positions are URL, token, page size, page number, and the task receives them in this
        // order.
        String[] parameters = {
                AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context),
                pageSize, pageNumb};
        AutopayBillTask task = new AutopayBillTask(new FetchAutopayBillHandler(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new FetchAutopayBillCancelListener(this, task));
        task.execute(parameters);
    }
}
