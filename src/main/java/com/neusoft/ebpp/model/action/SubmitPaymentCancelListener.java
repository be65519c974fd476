/*
 * Cancels the payment submission task when the user cancels its loading dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.ModifyAutopayAuthBillNameTask;

class SubmitPaymentCancelListener implements DialogInterface.OnCancelListener{

    final SubmitPaymentAction owner;
    private final ModifyAutopayAuthBillNameTask task;

    SubmitPaymentCancelListener(SubmitPaymentAction owner,
                                          ModifyAutopayAuthBillNameTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        // False requests cancellation without asking to interrupt work already in progress.
        task.cancel(false);
    }
}
