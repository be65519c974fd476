/*
 * Receives the authorization list from a refresh. A non-null list replaces the host's bill list; a
 * null one keeps the old bills. In both cases the bill and expandable adapters are notified so the
 * list redraws.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.AutopayAuthListener;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

import java.util.List;

class AuthListLoadListener implements AutopayAuthListener {

    AuthListLoadListener(AutopayAccountHost owner) {

        this.owner = owner;
    }

    final AutopayAccountHost owner;

    @Override
    public void onAuthListLoaded(List<AutopayAuthEntity> dataList) {
        if (dataList != null) {
            this.owner.billAdapter.bills = dataList;
        }
        this.owner.billAdapter.notifyDataSetChanged();
        this.owner.expandAdapter.notifyDataSetChanged();
    }
}
