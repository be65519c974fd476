/*
 * Starts a card password change: stores the callback, sends the arguments to the task, shows a
 * dialog wired to cancel it and runs it.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.ModifyFftCardPwdTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class ModifyCardPasswordRequest extends BaseRequester {
    ModifyCardPasswordCallback callback;
    Context context;

    public ModifyCardPasswordRequest(Context context) {
        this.context = context;
    }

    public void modifyCardPassword(String cardNo, String oldPassword, String newPassword, ModifyCardPasswordCallback callback) {
        this.callback = callback;
        // The order differs from the method's: common parameter, token, old password, new
        // password, then card number last.
        String[] params = {AppUtils.getCommonParam(), AppPreferences.getInstance().getToken(context), oldPassword, newPassword, cardNo};
        ModifyFftCardPwdTask task = new ModifyFftCardPwdTask(new ModifyCardPasswordListener(this), context);
        // Shown before execute, so the dialog is up before the task starts work.
        showProgressDialog(context, context.getString(R.string.progress_modify_card_pwd), new ModifyCardPasswordCancelListener(this, task));
        task.execute(params);
    }
}
