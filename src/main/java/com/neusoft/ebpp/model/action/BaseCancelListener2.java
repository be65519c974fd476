/*
 * Cancels the AddAutopayAuthTask started for a PaymentSubmitRequester when the user cancels its
 * progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AddAutopayAuthTask;

class BaseCancelListener2 implements DialogInterface.OnCancelListener {

    final PaymentSubmitRequester owner;
    private final AddAutopayAuthTask task;

    BaseCancelListener2(PaymentSubmitRequester owner, AddAutopayAuthTask task){
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // False requests cancellation without asking to interrupt work already running.
        task.cancel(false);
    }
}
