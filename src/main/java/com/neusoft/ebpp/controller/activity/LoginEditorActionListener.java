/*
 * Lets an editor action on the login form submit it, with validateLogin deciding whether login is
 * called.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class LoginEditorActionListener implements TextView.OnEditorActionListener {
    final LoginActivity activity;

    LoginEditorActionListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        
            // No actionId is checked, so any editor action key starts a login attempt.
            if (activity.validateLogin()) {
                activity.login();
            }

            // false leaves the default TextView handling in place.
            return false;
        }
    }
