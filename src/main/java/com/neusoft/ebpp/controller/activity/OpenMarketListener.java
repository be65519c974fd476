package com.neusoft.ebpp.controller.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.neusoft.ebpp.customize.FullScreenDialog;

class OpenMarketListener implements View.OnClickListener {
	private final FullScreenDialog mDialog;
	final SettingsActivity settingsActivity;

	OpenMarketListener(SettingsActivity settingsActivity,
			FullScreenDialog fullScreenDialog) {
		this.settingsActivity = settingsActivity;
		this.mDialog = fullScreenDialog;
	}

	/**
	 * Opens the store listing for this package.
	 */
	@Override
	public void onClick(View view) {
		this.mDialog.dismiss();
		Uri uri = Uri.parse("market://details?id="
				+ this.settingsActivity.getPackageName());
		Intent intent = new Intent(Intent.ACTION_VIEW, uri);
		// NEW_TASK lets the store open in its own task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		// startActivity throws ActivityNotFoundException when nothing can handle the link. The
		// exception is caught, so the click ends quietly with the dialog already closed.
		try {
			this.settingsActivity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			// No app on the device can open store links.
		}
	}
}
