/*
 * Lets the keyboard's Done key submit the password reset form, running validateInputs first so
 * that an invalid form is not submitted.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

class ForgetPasswordEditorActionListener implements TextView.OnEditorActionListener {
    final ForgetPasswordActivity activity;

    ForgetPasswordEditorActionListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            if (activity.validateInputs())
                activity.submitReset();
        }
        // Returning false leaves the event unconsumed, so the TextView's default editor handling
        // still runs.
        return false;
    }
}
