package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AutopayAuthTask;

/**
 * Cancels the autopay authorization fetch when its dialog is cancelled.
 */
class FetchAutopayAuthCancelListener implements DialogInterface.OnCancelListener {

    final FetchAutopayAuthAction owner;
    private final AutopayAuthTask task;

    FetchAutopayAuthCancelListener(FetchAutopayAuthAction owner, AutopayAuthTask task){
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // false lets a request in flight finish.
        task.cancel(false);
    }
}
