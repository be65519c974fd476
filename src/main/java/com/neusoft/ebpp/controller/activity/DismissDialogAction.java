/*
 * Button action for an update popup that only closes the popup; LoginVersionCheckCallback uses it
 * as the optional update's "next time" button.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class DismissDialogAction implements UpdateDialogCallback {
    final LoginVersionCheckCallback owner;

    DismissDialogAction(LoginVersionCheckCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onClicked(UpdateVersionPopup popup) {
        popup.dismiss();
    }
}
