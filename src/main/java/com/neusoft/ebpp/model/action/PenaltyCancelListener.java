/*
 * Dialog cancel hook that stops the CarPeccancyTask behind a penalty query.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.CarPeccancyTask;

class PenaltyCancelListener implements DialogInterface.OnCancelListener {
    final PenaltyRequest parent;
    private final CarPeccancyTask task;

    PenaltyCancelListener(PenaltyRequest parent, CarPeccancyTask task) {

        this.parent = parent;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        task.cancel(false);
    }
}
