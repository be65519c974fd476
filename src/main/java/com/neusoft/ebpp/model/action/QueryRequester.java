/*
 * Starts a request with the app id, the stored token and one org id, under a cancelable dialog
 * with an empty message. QueryResultListener handles the reply, and QueryCancelListener aborts the
 * task if the dialog is cancelled.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AddFftVipCardTask;
import com.neusoft.ebpp.utils.AppUtils;

public class QueryRequester extends BaseRequester
{

    Context context;
    
    public QueryRequester(Context context)
    {
        this.context = context;
    }

    public void queryRecord(String orgId, QueryCallback2 callback)
    {
        AddFftVipCardTask task = new AddFftVipCardTask(context, new QueryResultListener(this, callback));
        // The cancel listener holds this same task instance, so cancelling affects only the task
        // started by this call.
        showProgressDialog(context, "", new QueryCancelListener(this, task));
        
        String appId = AppUtils.getAppId();
        String token = AppPreferences.getInstance().getToken(context);
        
        String params[] = new String[] {appId, token, orgId};
        task.execute(params);
    }
}
