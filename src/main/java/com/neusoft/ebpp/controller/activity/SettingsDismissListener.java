/*
 * Button handler for a settings dialog that closes the dialog it belongs to and leaves every
 * stored value as it is.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

class SettingsDismissListener implements DialogInterface.OnClickListener {
	final SettingsActivity settingsActivity;

	SettingsDismissListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
