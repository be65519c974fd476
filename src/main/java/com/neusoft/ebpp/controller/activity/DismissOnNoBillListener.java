/*
 * Dismisses the no-bill popup built in TitleBarActivity.showNoBillDialog when its positive button
 * is pressed. It closes the popup stored at construction, not the callback argument.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class DismissOnNoBillListener implements AlertActionListener {
    final TitleBarActivity activity;
    private final AlertPopupDialog dialog;

    DismissOnNoBillListener(TitleBarActivity activity, AlertPopupDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        this.dialog.dismiss();
    }
}
