/*
 * Closes the alert popup it is attached to when its button is pressed, without touching any state
 * of the balance activity.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class ConfirmDialogListener implements AlertActionListener {
    final CheckCardBalanceActivity activity;

    ConfirmDialogListener(CheckCardBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
    }
}
