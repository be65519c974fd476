/*
 * Dialog button listener that closes the dialog it is attached to and does nothing else, whichever
 * button index it is given.
 */
package com.neusoft.ebpp.utils;

import android.content.DialogInterface;

class CancelDialogListener implements DialogInterface.OnClickListener {
    final PayWindowController controller;

    CancelDialogListener(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
