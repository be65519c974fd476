/*
 * Click handler for a view inside a full-screen dialog opened from settings. It closes that dialog
 * and nothing more, unlike the store button, which also opens a link.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.customize.FullScreenDialog;

class SettingsDialogDismissListener implements View.OnClickListener {
	private final FullScreenDialog mDialog;
	final SettingsActivity settingsActivity;

	SettingsDialogDismissListener(SettingsActivity settingsActivity,
			FullScreenDialog fullScreenDialog) {
		this.settingsActivity = settingsActivity;
		this.mDialog = fullScreenDialog;
	}

	@Override
	public void onClick(View view) {
		this.mDialog.dismiss();
	}
}
