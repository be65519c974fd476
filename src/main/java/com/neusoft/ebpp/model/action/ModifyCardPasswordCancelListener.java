/*
 * Cancels the card password task when the user cancels its dialog, passing true, unlike the other
 * cancel listeners here, which pass false.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ModifyFftCardPwdTask;

class ModifyCardPasswordCancelListener implements DialogInterface.OnCancelListener {
    final ModifyCardPasswordRequest request;
    private final ModifyFftCardPwdTask task;

    ModifyCardPasswordCancelListener(ModifyCardPasswordRequest second, ModifyFftCardPwdTask third) {
        request = second;
        task = third;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(true);
    }
}
