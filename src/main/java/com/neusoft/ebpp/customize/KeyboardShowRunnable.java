/*
 * Asks the input method manager to show the soft keyboard for a PasswordDialog's password field;
 * PasswordDialog posts it to that field, so it runs later on the UI thread after the current event
 * finishes.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

class KeyboardShowRunnable implements Runnable {
    final PasswordDialog passwordDialog;

    KeyboardShowRunnable(PasswordDialog passwordDialog) {
        this.passwordDialog = passwordDialog;
    }

    @Override
    public void run() {
        InputMethodManager imm = (InputMethodManager) passwordDialog.context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(passwordDialog.passwordEdit, 0);
    }
}
