/*
 * Retry button of the version-check error popup; it closes the popup and calls checkVersion again,
 * which can lead back to the same popup.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class RetryDialogAction implements UpdateDialogCallback {
    final LoginVersionCheckCallback owner;

    RetryDialogAction(LoginVersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClicked(UpdateVersionPopup popup) {
        popup.dismiss();
        owner.activity.checkVersion();
    }
}
