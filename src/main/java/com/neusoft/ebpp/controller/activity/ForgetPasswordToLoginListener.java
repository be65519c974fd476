/*
 * Alert action that closes the dialog and opens LoginActivity, passing in extras the username and
 * new password just typed into the reset form.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class ForgetPasswordToLoginListener implements AlertActionListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordToLoginListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
        Bundle bundle = new Bundle();
        // Both values are trimmed, so spaces around what was typed are not passed on to the login
        // screen.
        bundle.putString("username", activity.usernameInput.getText().toString().trim());
        bundle.putString("password", activity.newPasswordInput.getText().toString().trim());
        Intent intent = new Intent(activity, LoginActivity.class);
        intent.putExtras(bundle);
        // finish() runs before startActivity so the reset screen leaves the back stack; the
        // activity can still start the intent until it is destroyed.
        activity.finish();
        activity.startActivity(intent);
    }
}
