/*
 * Stops the autopay account task when the user cancels the progress dialog shown for it.
 */
package com.neusoft.ebpp.model.action;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.task.AutopayAccInfoTask;

class AutopayAccInfoCancelListener implements DialogInterface.OnCancelListener {
    final AutopayAccInfoRequest request;
    private final AutopayAccInfoTask task;

    AutopayAccInfoCancelListener(AutopayAccInfoRequest first, AutopayAccInfoTask second) {
        request = first;
        task = second;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        // The flag is false here, unlike the card password flow, which passes true.
        this.task.cancel(false);
    }
}
