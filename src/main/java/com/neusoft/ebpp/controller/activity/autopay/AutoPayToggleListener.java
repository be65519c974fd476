/*
 * Starts the activity's resultHelper when the autopay toggle reports that it was switched on;
 * switching it off does nothing here.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.service.action.AutopayToggleCallback;

class AutoPayToggleListener implements AutopayToggleCallback
{
    final ApplyAutoPayDetailActivity activity;

    AutoPayToggleListener(ApplyAutoPayDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onToggle(boolean checked)
    {
        if (checked)
        {
            this.activity.resultHelper.start();
        }
    }
}
