/*
 * Turns the result of a version check into what the settings screen shows. No newer version gives
 * a toast. A mandatory update gives a popup whose close action leaves settings for the start
 * screen. Any other update gives a popup with a "later" choice. A failed check shows a retry
 * popup. Each button listener created here keeps this callback to reach the settings screen.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Html;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.UpdateVersionPopup;
import com.neusoft.ebpp.model.entity.AppVersionEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.action.VersionCheckCallback;
import com.neusoft.ebpp.utils.AppUtils;

class AppVersionCheckCallback implements VersionCheckCallback {
	final SettingsActivity settingsActivity;

	AppVersionCheckCallback(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	/**
	 * Offers to check again; the close icon only dismisses.
	 */
	@Override
	public void onError() {
		UpdateVersionPopup alertDialog = new UpdateVersionPopup(
				this.settingsActivity);
		alertDialog.setMessage(R.string.update_error, true);
		alertDialog.showCloseButton();
		alertDialog.setPositiveButton(R.string.retry, new UpdateRetryListener(
				this));
		alertDialog.setCloseCallback(new UpdateDismissListener(this));
		alertDialog.show(new TextView(this.settingsActivity));
	}

	@Override
	public void onResult(JsonResponse response) {
		AppVersionEntity locals = (AppVersionEntity) response.getObject(
				"newestVersion", new AppVersionEntity());
		boolean isMandatory = response.getBoolean("isMandatory");
		// A response without a newestVersion entry is reported with the new_version toast.
		if (locals == null)
			AppUtils.showToast(this.settingsActivity, R.string.new_version);
		else {
			if (isMandatory) {
				UpdateVersionPopup alertDialog = new UpdateVersionPopup(
						this.settingsActivity);
				alertDialog.setTitle(locals.getVerTitle());
				// The version description is HTML, and fromHtml(...).toString() turns it into
				// plain text for the popup.
				alertDialog.setMessage(Html.fromHtml(locals.getVerDesc())
						.toString());
				alertDialog.setPositiveButton(
						this.settingsActivity
								.getString(R.string.update_immediately),
						new ForceUpdateListener(this, locals));
				// The mandatory popup has no "later" button. Closing it goes to
				// UpdateCancelListener, which starts the start screen and finishes settings.
				alertDialog
						.setCloseCallback(new UpdateCancelListener(this));
				alertDialog.show(new TextView(this.settingsActivity));
			} else {
				UpdateVersionPopup alertDialog = new UpdateVersionPopup(
						this.settingsActivity);
				alertDialog.setTitle(locals.getVerTitle());
				alertDialog.setMessage(Html.fromHtml(locals.getVerDesc())
						.toString());
				alertDialog.setPositiveButton(R.string.update_immediately, 
						new OptionalUpdateListener(this, locals));
				// The optional popup offers "next time", and that choice only dismisses it.
				alertDialog.setNegativeButton(R.string.update_nexttime,
						new UpdateLaterListener(this));
				alertDialog.show(new TextView(this.settingsActivity));
			}
		}
	}
}
