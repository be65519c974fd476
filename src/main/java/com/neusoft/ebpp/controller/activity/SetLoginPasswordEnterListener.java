package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class SetLoginPasswordEnterListener implements TextView.OnEditorActionListener {
    final SetLoginPassword setLoginPassword;

    SetLoginPasswordEnterListener(SetLoginPassword paramSetLoginPassword) {
        setLoginPassword = paramSetLoginPassword;
    }

    /**
     * Action id 6 is IME_ACTION_DONE; activation proceeds only when checkInput passes.
     */
    @Override
    public boolean onEditorAction(TextView paramTextView, int paramInt, KeyEvent paramKeyEvent) {
        if ((paramInt == 6) && (setLoginPassword.checkInput()))
            setLoginPassword.goToActivate();
        return false;
    }
}
