/*
 * Dialog button listener for retrying: the dialog is closed and the controller submits the payment
 * again.
 */
package com.neusoft.ebpp.utils;

import android.content.DialogInterface;

class RetryDialogListener implements DialogInterface.OnClickListener {
    final PayWindowController controller;

    RetryDialogListener(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.submitPayment();
    }
}
