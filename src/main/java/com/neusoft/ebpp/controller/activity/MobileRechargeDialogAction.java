/*
 * Alert action for a MobileRechargeActivity dialog that only dismisses the dialog captured at
 * construction and ignores the one passed to onAction.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class MobileRechargeDialogAction implements AlertActionListener {
    private final AlertPopupDialog dialog;
    final MobileRechargeActivity activity;

    MobileRechargeDialogAction(MobileRechargeActivity activity, AlertPopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        this.dialog.dismiss();
    }
}
