/*
 * When the card password change succeeds, has ModifyCardPasswordActivity show its change-success
 * dialog.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.ModifyCardPasswordCallback;

class ModifyCardPasswordRetryCallback implements ModifyCardPasswordCallback {
    final ModifyCardPasswordActivity activity;

    ModifyCardPasswordRetryCallback(ModifyCardPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.showChangeSuccessDialog();
    }

}
