/*
 * Closes the password dialog when its close image is tapped, passing nothing on to the confirm
 * helper.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;

class DismissClickListener implements View.OnClickListener {
    final AutopayPasswordDialog dialog;

    DismissClickListener(AutopayPasswordDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.dismiss();
    }
}
