/*
 * Close action of the mandatory update popup. It starts the start screen and finishes settings,
 * and the popup itself is not dismissed here.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.customize.UpdateDialogCallback;
import com.neusoft.ebpp.customize.UpdateVersionPopup;

class UpdateCancelListener implements UpdateDialogCallback {
	final AppVersionCheckCallback parent;

	UpdateCancelListener(AppVersionCheckCallback appVersionCheckCallback) {
		this.parent = appVersionCheckCallback;
	}

	@Override
	public void onClicked(UpdateVersionPopup alertDialog) {
		Intent intent = new Intent(parent.settingsActivity, StartActivity.class);
		parent.settingsActivity.startActivity(intent);
		parent.settingsActivity.finish();
	}
}
