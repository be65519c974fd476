/*
 * Logs the user out from settings. It runs a bill query, blanks each saved credential and profile
 * value, and empties the shared account manager's linked data. It then finishes settings and opens
 * login, and closes the dialog last.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.BillQuery;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.session.AppPreferences;

import java.util.ArrayList;

class SettingsLogoutListener implements DialogInterface.OnClickListener {
	final SettingsActivity settingsActivity;

	SettingsLogoutListener(SettingsActivity settingsActivity) {
		this.settingsActivity = settingsActivity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		new BillQuery(this.settingsActivity).query();
		// Each value is overwritten with an empty string rather than removed: both password
		// entries, token, user id, mobile, userAuth and realname.
		AppPreferences.getInstance().savePassword("",
				settingsActivity);
		AppPreferences.getInstance().saveStringValue(settingsActivity, "password2", "");
		AppPreferences.getInstance().saveToken("",
				settingsActivity);
		AppPreferences.getInstance().saveUserId("",
				settingsActivity);
		AppPreferences.getInstance().saveMobile("",
				settingsActivity);
		AppPreferences.getInstance().saveStringValue(settingsActivity, "userAuth", "");
		AppPreferences.getInstance().saveStringValue(settingsActivity, "realname", "");
		// accountManager is a static field of MyAccountPagerView, so its Ffb entry and card lists
		// outlive this screen and are cleared here by hand. The casts give each null the setter's
		// parameter type.
		MyAccountPagerView.accountManager.setFfb((Ffb) null);
		MyAccountPagerView.accountManager.setFftCards((ArrayList) null);
		MyAccountPagerView.accountManager.setBankCards(null);
		this.settingsActivity.finish();
		this.settingsActivity.startActivity(new Intent(this.settingsActivity,
				LoginActivity.class));
		dialog.dismiss();
	}
}
