package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

/**
 * Org change: it requests the balance for the chosen index and closes the dialog.
 */
class MobileBillOrgChangeListener implements DialogInterface.OnClickListener {
    final MobileBillActivity activity;

    MobileBillOrgChangeListener(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.getBalanceForOrg(which);
        dialog.dismiss();
    }
}
