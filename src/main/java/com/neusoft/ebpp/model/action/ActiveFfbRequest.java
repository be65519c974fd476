/*
 * Starts the wallet activation task and shows a submit progress dialog while it runs.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ActiveFfbTask;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 开通 Ffb: activates the wallet with the given pay password (v1/activeFfb).
 */
public class ActiveFfbRequest extends BaseRequester {
    Context context;

    public ActiveFfbRequest(Context context) {
        this.context = context;
    }

    public void activeFfb(String payPwd, SimpleListener listener) {
        // The task's result goes to the caller's listener through BaseRequestListener, and the
        // cancel listener is given the same task.
        ActiveFfbTask task = new ActiveFfbTask(context, new BaseRequestListener(this, listener));
        showProgressDialog(context, context.getString(R.string.progress_submit),
                new BaseCancelListener(this, task));
        // Positional arguments in the task's order: timestamp, the stored session token, then the
        // pay password.
        task.execute(new String[]{AppUtils.getTimestamp(),
                AppPreferences.getInstance().getToken(context), payPwd});
    }
}
