/*
 * "Next time" button of the optional update popup. It dismisses the popup and opens no download
 * address.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class UpdateLaterListener implements UpdateDialogCallback {
	final AppVersionCheckCallback parent;

	UpdateLaterListener(AppVersionCheckCallback appVersionCheckCallback) {
		this.parent = appVersionCheckCallback;
	}

	@Override
	public void onClicked(UpdateVersionPopup alertDialog) {
		alertDialog.dismiss();
	}
}
