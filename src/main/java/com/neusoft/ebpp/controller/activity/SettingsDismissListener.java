package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnClickListener {
	final SettingsActivity settingsActivity;

	SettingsDismissListener(SettingsActivity paramSettingsActivity) {
		this.settingsActivity = paramSettingsActivity;
	}

	/**
	 * Only dismisses the dialog.
	 */
	@Override
	public void onClick(DialogInterface paramDialogInterface, int paramInt) {
		paramDialogInterface.dismiss();
	}
}
