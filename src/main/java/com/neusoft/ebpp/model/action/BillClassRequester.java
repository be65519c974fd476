/*
 * Requests the bill class filter task with the app id and stored token, without a progress dialog.
 * The parsed list is delivered through BillClassResultCallback to the listener set on the latest
 * call.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.BillClassFilterTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BillClassRequester extends BaseRequester {
    Context context;
    /**
     * Read at reply time, so overlapping queries all report to the newest listener.
     */
    BillClassListCallback listener8;

    public BillClassRequester(Context context) {
        this.context = context;
    }

    public void queryBillClasses(BillClassListCallback listener) {
        this.listener8 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context)};
        BillClassFilterTask task = new BillClassFilterTask(new BillClassResultCallback(this), context);

        task.execute(params);

    }
}
