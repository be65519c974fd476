/*
 * Cancels the mobile info task, passing false, when the user cancels the loading dialog
 * MobileInfoRequest shows for it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.MobileInfoTask;

class MobileInfoCancelListener implements DialogInterface.OnCancelListener {
    final MobileInfoRequest request;
    private final MobileInfoTask task;

    MobileInfoCancelListener(MobileInfoRequest second, MobileInfoTask third) {
        request = second;
        task = third;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
