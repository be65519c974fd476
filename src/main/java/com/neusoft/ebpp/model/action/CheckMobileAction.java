/*
 * Asks the server whether a mobile number exists. A cancellable progress dialog shows while a
 * MobileExistsTask runs, and CheckMobileResultHandler routes the reply to the caller's listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.MobileExistsTask;
import com.neusoft.ebpp.utils.AppUtils;

public class CheckMobileAction extends BaseRequester {
    Context context;

    public CheckMobileAction(Context context) {
        this.context = context;
    }

    public void checkMobile(String mobileno, CheckMobileListener listener) {
        final MobileExistsTask task = new MobileExistsTask(
                new CheckMobileResultHandler(this, listener), context);
        // The dialog opens before the task starts, so it is already showing when the handler later
        // calls dismissProgress.
        showProgressDialog(context, context.getString(R.string.check_mobile),
                new CheckMobileCancelListener(this, task));
        // Arguments reach the task as server URL, then mobile number.
        task.execute(AppUtils.getServerUrl(), mobileno);
    }

}
