/*
 * Sends the old and new login passwords with the session token through a ModifyPwdTask, under a
 * cancellable dialog. ModifyLoginPasswordHandler reports success to the listener stored here.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.ModifyPwdTask;
import com.neusoft.ebpp.utils.AppUtils;

public class ModifyLoginPasswordAction extends BaseRequester {

    Context context;
    ModifyLoginPasswordListener listener14;

    public ModifyLoginPasswordAction(Context context) {
        this.context = context;
    }

    public void modifyLoginPassword(String oldpwd, String newpwd,
                                    ModifyLoginPasswordListener listener) {
        // Kept in a field because the handler reads it through this owner after the task finishes.
        this.listener14 = listener;
        // Order is URL, token, old password, new password.
        final String[] parameters = {
                AppUtils.getServerUrl(),
                AppPreferences.getInstance().getToken(context), oldpwd, newpwd};

        final ModifyPwdTask task = new ModifyPwdTask(
                new ModifyLoginPasswordHandler(this), context);
        // This action's cancel listener cancels with interruption allowed, unlike the cancel
        // listeners of the other actions here, which pass false.
        showProgressDialog(context,
                context.getString(R.string.progress_modify_login_pwd),
                new ModifyLoginPasswordCancelListener(this, task));
        task.execute(parameters);
    }
}
