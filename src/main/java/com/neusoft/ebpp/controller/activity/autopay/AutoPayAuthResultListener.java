/*
 * Handles the autopay authorization result for ApplyAutoPayDetailActivity by closing its
 * confirmation dialog first and then showing the outcome in the activity's result fragment.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.support.v4.app.DialogFragment;

import com.neusoft.ebpp.model.action.AutopayAuthListener2;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

class AutoPayAuthResultListener implements AutopayAuthListener2
{
    /**
     * Activity whose fragment manager and result fragment this listener drives.
     */
    final ApplyAutoPayDetailActivity activity;

    AutoPayAuthResultListener(ApplyAutoPayDetailActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onAutopayAuth(AutopayAuthEntity result)
    {
        // Looks up the fragment tagged CONFIRM_TAG and dismisses it when it exists, for every
        // result including null.
        DialogFragment dialogFragment = (DialogFragment) this.activity.getSupportFragmentManager()
                .findFragmentByTag(ApplyAutoPayDetailActivity.CONFIRM_TAG);
        if (dialogFragment != null)
        {
            dialogFragment.dismiss();
        }
        // A null result still closes the dialog, but no result fragment is shown.
        if (result != null)
        {
            this.activity.showResultFragment(result);
        }
    }
}
