/*
 * Applies an organisation picked from a dialog to the broadband form. It records the index, shows
 * the org name, clears the field errors and the password, reloads the items and closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.entity.OrgEntity;

class OrgSelectListener implements DialogInterface.OnClickListener {
    final BroadbandTelActivity activity;

    OrgSelectListener(BroadbandTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.orgIndex = which;
        this.activity.tvBillOrg.setText(((OrgEntity) this.activity.orgs.get(this.activity.orgIndex)).getOrgName());
        this.activity.etPhone.setError(null);
        this.activity.etPwd.setError(null);
        this.activity.etPwd.setText(null);
        this.activity.loadItems();
        dialog.dismiss();
    }
}
