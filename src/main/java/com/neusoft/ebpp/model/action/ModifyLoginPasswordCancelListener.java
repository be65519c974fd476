/*
 * Cancels the password-change task when the user cancels its progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ModifyPwdTask;

class ModifyLoginPasswordCancelListener implements DialogInterface.OnCancelListener{

    final ModifyLoginPasswordAction owner;
    private final ModifyPwdTask task;

    ModifyLoginPasswordCancelListener(ModifyLoginPasswordAction owner, ModifyPwdTask task) {
        this.owner = owner;
        this.task = task;
    }
    @Override
    public void onCancel(DialogInterface dialog) {
        // True asks for the running work to be interrupted, not only marked as cancelled.
        task.cancel(true);

    }

}
