/*
 * Toggles the owning autopay view between its empty view and detail view according to the loaded
 * authorization list, and starts a bill query only when that list has entries.
 */
package com.neusoft.ebpp.controller.views;

import android.view.View;

import com.neusoft.ebpp.model.action.AutopayAuthListener;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

import java.util.List;

class AutopayAuthCallback implements AutopayAuthListener {
    final AutopayPagerView owner;

    AutopayAuthCallback(AutopayPagerView autopayPagerView) {
        this.owner = autopayPagerView;
    }

    @Override
    public void onAuthListLoaded(List<AutopayAuthEntity> list) {
        if (list == null || list.isEmpty()) {
            this.owner.emptyView.setVisibility(View.VISIBLE);
            this.owner.detailView.setVisibility(View.GONE);
            return;
        }
        this.owner.emptyView.setVisibility(View.GONE);
        this.owner.detailView.setVisibility(View.VISIBLE);
        // Bills are requested only after at least one authorization is known; the empty path
        // returns before reaching this call.
        this.owner.queryBills();
    }
}
