/*
 * Sends an org search item request for one org number, with the app id and stored token, behind a
 * loading dialog whose cancellation cancels the task. Only success is reported back, through a
 * completion listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.OrgSearchItemTask;
import com.neusoft.ebpp.utils.AppUtils;

public class AutopayRequester extends BaseRequester {
    Context context;
    /**
     * Set on each request and read by AutopayResultCallback2 when a reply arrives, so overlapping
     * requests all report to the most recent listener.
     */
    CompletionListener listener10;

    public AutopayRequester(Context context) {
        this.context = context;
    }

    public void requestAutopay(String orgNo, CompletionListener listener) {
        this.listener10 = listener;
        String[] params = new String[]{AppUtils.getAppId(), AppPreferences.getInstance().getToken(context), orgNo};
        OrgSearchItemTask task = new OrgSearchItemTask(new AutopayResultCallback2(this), context);

        showProgressDialog(context, context.getString(R.string.progress_loading),
                new AutopayCancelListener(this, task));
        task.execute(params);
    }
}
