/*
 * Cancel action for the card picker wheel popup; it closes the popup given at construction and
 * leaves cardEdit unchanged.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.SimpleWheelCallback;
import com.neusoft.ebpp.customize.SimpleWheelPopup;

class ModifyCardPasswordCancelAction implements SimpleWheelCallback {
    private final SimpleWheelPopup dialog;
    final ModifyCardPasswordActivity activity;

    ModifyCardPasswordCancelAction(ModifyCardPasswordActivity activity, SimpleWheelPopup dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onPicked(SimpleWheelPopup dialog) {
        this.dialog.dismiss();
    }
}
