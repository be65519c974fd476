/*
 * Cancels the MobileExistsTask when the user cancels the mobile-check progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.MobileExistsTask;

class CheckMobileCancelListener implements DialogInterface.OnCancelListener{

    final CheckMobileAction owner;
    private final MobileExistsTask task;

    CheckMobileCancelListener(CheckMobileAction owner, MobileExistsTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // False asks the task to stop without requesting interruption of running work.
        task.cancel(false);
    }

}
