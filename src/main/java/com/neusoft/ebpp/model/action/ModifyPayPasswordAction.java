/*
 * Changes the payment password by running a ModifyFfbPwdTask with the URL, token, old password and
 * new password. The progress dialog gets no cancel listener, and ModifyPayPasswordHandler reports
 * back through the stored listener.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ModifyFfbPwdTask;
import com.neusoft.ebpp.utils.AppUtils;

public class ModifyPayPasswordAction extends BaseRequester {
    Context context;
    ModifyPayPasswordListener listener15;

    public ModifyPayPasswordAction(Context context) {
        this.context = context;
    }

    public void modifyPayPassword(String oldpwd, String newpwd,
                                  ModifyPayPasswordListener listener) {
        // The handler reads this field through its owner when the task completes.
        this.listener15 = listener;
        final String[] parameters = {
                AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context), oldpwd, newpwd };

        ModifyFfbPwdTask task = new ModifyFfbPwdTask(new ModifyPayPasswordHandler(this), context);
        // Null is passed as the cancel listener, so cancelling this dialog is not tied to the
        // task.
        showProgressDialog(context, context.getString(R.string.progress_modify_pay_pwd), null);
        task.execute(parameters);
    }
}
