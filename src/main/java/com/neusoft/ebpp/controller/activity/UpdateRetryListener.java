/*
 * Retry button of the failed-check popup. It dismisses the popup, then calls the settings screen's
 * checkVersion again.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class UpdateRetryListener implements UpdateDialogCallback {
	final AppVersionCheckCallback parent;

	UpdateRetryListener(AppVersionCheckCallback appVersionCheckCallback) {
		this.parent = appVersionCheckCallback;
	}

	@Override
	public void onClicked(UpdateVersionPopup alertDialog) {
		alertDialog.dismiss();
		this.parent.settingsActivity.checkVersion();
	}
}
