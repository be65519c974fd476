/*
 * Dismisses the permission reminder built in TitleBarActivity.showPermissionDialog when its
 * positive button is pressed. It uses the popup stored at construction rather than the callback
 * argument.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class DismissOnPositiveListener implements AlertActionListener {
    final TitleBarActivity activity;
    private final AlertPopupDialog dialog;

    DismissOnPositiveListener(TitleBarActivity activity, AlertPopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        this.dialog.dismiss();
    }
}
