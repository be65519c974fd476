/*
 * Handles giving up on card binding by dismissing the bind dialog, then asking its confirm helper
 * to show the AutopayPasswordDialog step with no data.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.DialogActionListener;

class BindGiveUpListener implements DialogActionListener {
    final BindBankCardDialog dialog;

    BindGiveUpListener(BindBankCardDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onAction() {
        dialog.dismiss();
        dialog.confirmHelper.showStep(AutopayPasswordDialog.class, null);
    }
}
