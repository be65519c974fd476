/*
 * Negative button of the cancel-autopay password dialog. It only dismisses the dialog, so no
 * request is sent.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.CustomDialog;
import com.neusoft.ebpp.customize.DialogActionListener;

class PwdDialogCancelListener implements DialogActionListener {
    private final CustomDialog dialog;

    PwdDialogCancelListener(AutopaySettingFragment owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    final AutopaySettingFragment owner;

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
