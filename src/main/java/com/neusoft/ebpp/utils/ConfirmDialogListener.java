/*
 * Dialog button listener that closes its dialog first and then asks the pay window controller it
 * was built with to close the pay window too.
 */
package com.neusoft.ebpp.utils;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener {
    final PayWindowController controller;

    ConfirmDialogListener(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        controller.dismissPayWindow();
    }
}
