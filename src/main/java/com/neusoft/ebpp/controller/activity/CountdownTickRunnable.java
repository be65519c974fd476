/*
 * Drives the once-a-second countdown on the registration screen's verification code button,
 * reposting itself until the count reaches zero.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.R;

class CountdownTickRunnable implements Runnable {
    final RegisterActivity registerActivity;

    CountdownTickRunnable(RegisterActivity registerActivity) {
        this.registerActivity = registerActivity;
    }

    @Override
    public void run() {
        // The count is shown before it is decremented. A start of 3 shows 3s, 2s and 1s one second
        // apart. On the 0 tick the "0s" text is replaced at once with send_valcode and the button
        // is enabled again.
        registerActivity.valCodeButton.setText(new StringBuilder().append(registerActivity.countdown).append("s").toString());
        if (registerActivity.countdown > 0) {
            registerActivity.countdown -= 1;
            registerActivity.countdownHandler.postDelayed(this, 1000L);
        } else {
            registerActivity.valCodeButton.setText(R.string.send_valcode);
            registerActivity.valCodeButton.setEnabled(true);
        }
    }
}
