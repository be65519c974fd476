/*
 * Confirms logout from settings. It runs a bill query, blanks only the saved token, then finishes
 * settings and opens login. Unlike SettingsLogoutListener, it leaves the stored password, user id
 * and mobile in place.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;
import android.content.Intent;

import com.neusoft.ebpp.model.action.BillQuery;
import com.neusoft.ebpp.model.session.AppPreferences;

class LogoutConfirmListener implements DialogInterface.OnClickListener {
    final SettingsActivity personalInfoActivity;

    LogoutConfirmListener(SettingsActivity personalInfoActivity) {
        this.personalInfoActivity = personalInfoActivity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        new BillQuery(this.personalInfoActivity.getApplicationContext()).query();
        AppPreferences.getInstance().saveToken("", this.personalInfoActivity);
        this.personalInfoActivity.finish();
        this.personalInfoActivity.startActivity(new Intent(this.personalInfoActivity.getApplicationContext(), LoginActivity.class));
        dialog.dismiss();
    }
}
