/*
 * Cancels the FindPwdTask, with a false flag, when the user cancels the progress dialog
 * SubmitChooseRequest shows for it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.FindPwdTask;

class SubmitChooseCancelListener implements DialogInterface.OnCancelListener {
    final SubmitChooseRequest request;
    private final FindPwdTask task;

    SubmitChooseCancelListener(SubmitChooseRequest second, FindPwdTask third) {
        request = second;
        task = third;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
