/*
 * Update button of the mandatory-update popup built by LoginVersionCheckCallback. It closes the
 * popup and has LoginActivity download the package from the version's URL.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.TextUtils;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;
import com.neusoft.ebpp.model.entity.AppVersionEntity;

class LoginMandatoryUpdateAction implements UpdateDialogCallback {
    private final AppVersionEntity entity;
    final LoginVersionCheckCallback owner;

    LoginMandatoryUpdateAction(LoginVersionCheckCallback owner, AppVersionEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onClicked(UpdateVersionPopup popup) {
        popup.dismiss();
        // TextUtils.isEmpty treats both null and "" as empty, so with no URL the click only closes
        // the popup.
        if (!TextUtils.isEmpty(entity.getLoadUrl())) {
            owner.activity.downloadApp(entity.getLoadUrl());
        }
    }
}
