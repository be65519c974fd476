package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

/**
 * Bill type choice: it selects the chosen search item and closes the dialog.
 */
class MobileBillOrgChangeListener implements DialogInterface.OnClickListener {
    final MobileBillActivity activity;

    MobileBillOrgChangeListener(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectItem(which);
        dialog.dismiss();
    }
}
