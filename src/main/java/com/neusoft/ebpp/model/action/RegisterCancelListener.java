/*
 * Dialog cancel hook that stops the SignUpTask behind a registration.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.SignUpTask;

class RegisterCancelListener implements DialogInterface.OnCancelListener {
    final RegisterRequest parent;
    private final SignUpTask task;

    RegisterCancelListener(RegisterRequest parent, SignUpTask task) {
        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(false);
    }
}
