/*
 * Close action of the version-check error popup; clicking it kills the app's own process, so the
 * user cannot go on past a failed check.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class KillProcessDialogAction implements UpdateDialogCallback {
    final LoginVersionCheckCallback owner;

    KillProcessDialogAction(LoginVersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClicked(UpdateVersionPopup customDialog) {
        android.os.Process.killProcess(android.os.Process.myPid());
    }
}
