/*
 * Cancel button for a MainActivity WheelPickerDialog; it dismisses the dialog given to the
 * constructor rather than the one passed to onButtonClick.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.DialogButtonListener;
import com.neusoft.ebpp.customize.WheelPickerDialog;

class MainDialogCancelAction implements DialogButtonListener {
    private final WheelPickerDialog dialog;
    final MainActivity activity;

    MainDialogCancelAction(MainActivity activity, WheelPickerDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onButtonClick(WheelPickerDialog dialog) {
        this.dialog.dismiss();
    }
}
