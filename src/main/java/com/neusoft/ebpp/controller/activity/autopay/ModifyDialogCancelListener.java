/*
 * Negative button of the rename dialog. It only dismisses the dialog, so nothing is sent and the
 * list is not reloaded.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.CustomDialog;
import com.neusoft.ebpp.customize.DialogActionListener;

class ModifyDialogCancelListener implements DialogActionListener {
    private final CustomDialog dialog;

    ModifyDialogCancelListener(AutopaySettingFragment owner, CustomDialog dialog) {
        this.owner = owner;
        this.dialog = dialog;
    }

    final AutopaySettingFragment owner;

    @Override
    public void onAction() {
        dialog.dismiss();
    }
}
