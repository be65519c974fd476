/*
 * Handles the org choice dialog. It records the chosen index, shows that org's name, reloads the
 * search items for it, then closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.entity.OrgEntity;

class MobileOrgSelectListener implements DialogInterface.OnClickListener {
    final MobileBillActivity activity;

    MobileOrgSelectListener(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {

        // which is the clicked row and must be a valid index into orgs, since it is read at once.
        activity.selectedOrgIndex = which;
        activity.billOrgText.setText(((OrgEntity) activity.orgs.get(activity.selectedOrgIndex)).getOrgName());
        activity.loadSearchItems();
        dialog.dismiss();
    }

}
