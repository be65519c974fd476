/*
 * Starts a mobile info query: stores the callback, sends the common parameter, saved token and
 * mobile number, shows a dialog wired to cancel the task and runs it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.MobileInfoTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class MobileInfoRequest extends BaseRequester {
    MobileInfoCallback callback;
    Context context;

    public MobileInfoRequest(Context context) {
        this.context = context;
    }

    public void queryMobileInfo(String mobileNumber, MobileInfoCallback callback) {
        // A second query before the first reply replaces this callback for both replies.
        this.callback = callback;
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), mobileNumber};
        MobileInfoTask task = new MobileInfoTask(new MobileInfoListener(this), context);
        showProgressDialog(context, context.getString(R.string.progress_loading), new MobileInfoCancelListener(this, task));
        task.execute(params);
    }
}
