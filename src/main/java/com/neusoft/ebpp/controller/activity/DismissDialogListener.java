/*
 * Button handler for a settings dialog: it closes the dialog it was clicked in and does nothing
 * else.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

class DismissDialogListener implements DialogInterface.OnClickListener {
	final SettingsActivity personalInfoActivity;

	DismissDialogListener(SettingsActivity personalInfoActivity) {
		this.personalInfoActivity = personalInfoActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
