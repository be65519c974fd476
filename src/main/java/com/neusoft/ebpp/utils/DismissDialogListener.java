/*
 * Dialog button listener that only dismisses its dialog and leaves the pay window controller it
 * holds untouched.
 */
package com.neusoft.ebpp.utils;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
    final PayWindowController controller;

    DismissDialogListener(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
