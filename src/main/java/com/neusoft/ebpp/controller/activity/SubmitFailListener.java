/*
 * When the string result arrives, disables the validation-code button and starts the add-card
 * screen's countdown, whatever value was received.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.StringCallback;

class SubmitFailListener implements StringCallback {
    final AddBankCardActivity activity;

    SubmitFailListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String result) {
        this.activity.valCodeButton.setEnabled(false);
        this.activity.startCountdown();
    }
}
