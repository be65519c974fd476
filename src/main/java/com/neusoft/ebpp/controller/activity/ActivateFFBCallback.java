/*
 * Passes a finished submission on to ActivateFFBActivity, which then sends the validation code
 * through sendValCode.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.SubmitListener;

class ActivateFFBCallback implements SubmitListener {
    final ActivateFFBActivity activity;

    ActivateFFBCallback(ActivateFFBActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSubmitted() {
        activity.sendValCode();
    }

}
