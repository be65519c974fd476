/*
 * Handles success of the batch request from submitAutopayAuth by reloading the auth list.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.model.action.SuccessCallback;

class AutopayRefreshCallback implements SuccessCallback {

    AutopayRefreshCallback(AutopaySettingFragment owner) {

        this.owner = owner;
    }

    final AutopaySettingFragment owner;

    @Override
    public void onSuccess() {
        // The count is read before reloadData, so it reflects the list as it stood before the
        // request.
        if (owner.presenter.getBillAdapter().getCount() == 1) {
            MainActivity.autopayRefreshPending = true;
        }
        owner.reloadData();
    }
}
