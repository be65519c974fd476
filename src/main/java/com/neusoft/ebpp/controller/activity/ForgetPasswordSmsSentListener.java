/*
 * Reacts to the SMS code being sent by showing a hint with the received value and starting the
 * activity's countdown.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.StringCallback;

class ForgetPasswordSmsSentListener implements StringCallback {
    final ForgetPasswordActivity activity;

    ForgetPasswordSmsSentListener(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onValue(String value) {
        // String.format puts the received value into the sms_sent_hint string, so that string must
        // hold a matching placeholder.
        String prompt = String.format(activity.getResources().getString(R.string.sms_sent_hint), value);
        activity.sentHintView.setText(prompt);
        activity.startCountdown();
    }
}
