/*
 * Close action of the mandatory-update popup; it kills the app's process, so closing the popup
 * ends the app instead of skipping the update.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class ProcessKillDialogAction implements UpdateDialogCallback {
    final LoginVersionCheckCallback owner;

    ProcessKillDialogAction(LoginVersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClicked(UpdateVersionPopup customDialog) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
