/*
 * Cancels the ActiveFfbTask with a false flag when the progress dialog of its ActiveFfbRequest is
 * cancelled.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ActiveFfbTask;

class BaseCancelListener implements DialogInterface.OnCancelListener {
    final ActiveFfbRequest requester;
    private final ActiveFfbTask task;

    BaseCancelListener(ActiveFfbRequest r, ActiveFfbTask t) {
        requester = r;
        task = t;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        this.task.cancel(false);
    }
}
