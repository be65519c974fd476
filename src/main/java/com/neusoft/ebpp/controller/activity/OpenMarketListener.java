package com.neusoft.ebpp.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.ebpp.customize.FullScreenDialog;

class OpenMarketListener implements View.OnClickListener {
	private final FullScreenDialog mDialog;
	final SettingsActivity settingsActivity;

	OpenMarketListener(SettingsActivity paramSettingsActivity,
			FullScreenDialog paramFullScreenDialog) {
		this.settingsActivity = paramSettingsActivity;
		this.mDialog = paramFullScreenDialog;
	}

	/**
	 * Opens the store listing for this package.
	 */
	@Override
	public void onClick(View view) {
		this.mDialog.dismiss();
		Uri localObject = Uri.parse("market://details?id="
				+ this.settingsActivity.getPackageName());
		Intent localIntent = new Intent("android.intent.action.VIEW",
				(Uri) localObject);
		localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		try {
			this.settingsActivity.startActivity(localIntent);
		} catch (ActivityNotFoundException e) {
			// No app on the device can open store links.
		}
	}
}
