/*
 * When the submission succeeds, tells ForgetPasswordActivity to show its success dialog; only the
 * success path is handled here.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.SubmitChooseCallback;

class ForgetPasswordSmsCallback implements SubmitChooseCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordSmsCallback(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showSuccessDialog();
    }
}
