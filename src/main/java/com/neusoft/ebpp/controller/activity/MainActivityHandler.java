/*
 * Clears MainActivity's backPressedOnce flag whenever any message arrives, so a message posted
 * after a first back press ends that press's effect.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Handler;
import android.os.Message;

class MainActivityHandler extends Handler {
    final MainActivity activity;

    MainActivityHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        activity.backPressedOnce = false;
    }
}
