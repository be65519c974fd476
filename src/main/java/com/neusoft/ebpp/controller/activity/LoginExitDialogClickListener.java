/*
 * Exit button of the login dialog; the dialog is dismissed before LoginActivity finishes, so it is
 * not left on a closing window.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

class LoginExitDialogClickListener implements DialogInterface.OnClickListener {
    final LoginActivity activity;

    LoginExitDialogClickListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        activity.finish();
    }
}
