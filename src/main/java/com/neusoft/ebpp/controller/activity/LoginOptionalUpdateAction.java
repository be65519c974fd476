/*
 * Update button of the optional-update popup; it closes the popup and, like the mandatory action,
 * downloads from the entity's load URL.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.TextUtils;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;
import com.neusoft.ebpp.model.entity.AppVersionEntity;

class LoginOptionalUpdateAction implements UpdateDialogCallback {
    private final AppVersionEntity entity;
    final LoginVersionCheckCallback owner;

    LoginOptionalUpdateAction(LoginVersionCheckCallback owner, AppVersionEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClicked(UpdateVersionPopup popup) {
        popup.dismiss();
        // With a null or empty URL nothing is downloaded, and the user stays on the login screen.
        if (!TextUtils.isEmpty(entity.getLoadUrl())) {
            owner.activity.downloadApp(entity.getLoadUrl());
        }
    }
}
