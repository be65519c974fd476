/*
 * Reloads the auth list once the rename request from modifyBillName reports done.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.SubmitPaymentListener;

class ViewRefreshListener implements SubmitPaymentListener {

    ViewRefreshListener(AutopaySettingFragment owner) {
        this.owner = owner;
    }

    final AutopaySettingFragment owner;

    @Override
    public void onDone() {
        owner.reloadData();
    }
}
