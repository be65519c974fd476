/*
 * Asks the bank card list task of BankCardCheckRequester to cancel when its progress dialog is
 * cancelled, so cancelling the check also cancels the pending request.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.BankCardListTask;

class BankCardCheckCancelListener implements DialogInterface.OnCancelListener {
    final BankCardCheckRequester owner;

    private final BankCardListTask task;

    BankCardCheckCancelListener(BankCardCheckRequester owner, BankCardListTask task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        this.task.cancel(false);
    }
}
