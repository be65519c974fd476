/*
 * Forwards the row picked in a list dialog to the broadband activity's selectItem, then closes
 * that dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

class AccessSwitchListener implements DialogInterface.OnClickListener {
    final BroadbandTelActivity activity;

    AccessSwitchListener(BroadbandTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.selectItem(which);
        dialog.dismiss();
    }
}
