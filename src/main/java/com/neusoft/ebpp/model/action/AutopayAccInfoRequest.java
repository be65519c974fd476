/*
 * Starts an autopay account query: stores the callback, passes the common parameter and saved
 * token to the task, shows a loading dialog wired to cancel it, then runs it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.AutopayAccInfoTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class AutopayAccInfoRequest extends BaseRequester {
    AutopayAccInfoCallback callback;
    Context context;

    public AutopayAccInfoRequest(Context context) {
        this.context = context;
    }

    public void queryAutopayAccInfo(AutopayAccInfoCallback callback) {
        // Stored on the request, not the listener, so a second query before the first returns
        // replaces the callback both replies reach.
        this.callback = callback;
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context)};
        AutopayAccInfoTask task = new AutopayAccInfoTask(new AutopayAccInfoListener(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new AutopayAccInfoCancelListener(this, task));
        task.execute(params);
    }
}
