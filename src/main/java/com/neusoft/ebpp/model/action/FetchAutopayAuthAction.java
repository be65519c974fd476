/*
 * Starts an AutopayAuthTask with the server address and the stored session token, under a
 * cancellable loading dialog. The caller's listener is kept in a field, where
 * FetchAutopayAuthHandler reads it on success.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AutopayAuthTask;
import com.neusoft.ebpp.utils.AppUtils;

public class FetchAutopayAuthAction extends BaseRequester {
    AutopayAuthListener listener17;
    Context context;

    public FetchAutopayAuthAction(Context context) {
        this.context = context;
    }

    public void fetchAutopayAuths(AutopayAuthListener listener) {
        // Stored on the action because the handler reaches it through its owner; a later call
        // replaces it.
        this.listener17 = listener;
        // Array order is server URL, then token, and the task receives it that way.
        final String[] parameters = {AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context) };

        final AutopayAuthTask task = new AutopayAuthTask(new FetchAutopayAuthHandler(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new FetchAutopayAuthCancelListener(this, task));
        task.execute(parameters);
    }
}
