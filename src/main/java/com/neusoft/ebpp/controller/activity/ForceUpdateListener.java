/*
 * Handles "update now" in the mandatory update popup. The popup is dismissed first. The download
 * address is then opened through the settings screen, but only when it is non-empty, so a null or
 * empty address just closes the popup.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.TextUtils;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;
import com.neusoft.ebpp.model.entity.AppVersionEntity;

class ForceUpdateListener implements UpdateDialogCallback {
	final AppVersionCheckCallback parent;
	private final AppVersionEntity version;

	ForceUpdateListener(AppVersionCheckCallback appVersionCheckCallback,
			AppVersionEntity appVersionEntity) {
		this.parent = appVersionCheckCallback;
		this.version = appVersionEntity;
	}

	@Override
	public void onClicked(UpdateVersionPopup alertDialog) {
		alertDialog.dismiss();
		if (!TextUtils.isEmpty(this.version.getLoadUrl()))
			this.parent.settingsActivity.openUrl(this.version
					.getLoadUrl());
	}
}
