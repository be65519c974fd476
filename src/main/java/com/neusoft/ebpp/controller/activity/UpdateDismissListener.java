/*
 * Close action of the popup shown after a failed version check. It only dismisses the popup, with
 * no retry and no navigation.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class UpdateDismissListener implements UpdateDialogCallback {
	final AppVersionCheckCallback parent;

	UpdateDismissListener(AppVersionCheckCallback appVersionCheckCallback) {
		this.parent = appVersionCheckCallback;
	}

	@Override
	public void onClicked(UpdateVersionPopup alertDialog) {
		alertDialog.dismiss();
	}
}
