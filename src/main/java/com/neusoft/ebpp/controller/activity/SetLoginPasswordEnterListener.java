/*
 * Pressing Done (action id 6) in the password form moves on to activation when checkInput
 * succeeds. Input that fails the check stays on screen, and false keeps the editor's default
 * action.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SetLoginPasswordEnterListener implements TextView.OnEditorActionListener {
    final SetLoginPassword setLoginPassword;

    SetLoginPasswordEnterListener(SetLoginPassword setLoginPassword) {
        this.setLoginPassword = setLoginPassword;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if ((actionId == 6) && (setLoginPassword.checkInput()))
            setLoginPassword.goToActivate();
        return false;
    }
}
