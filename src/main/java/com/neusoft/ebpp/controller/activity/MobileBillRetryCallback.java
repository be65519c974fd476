/*
 * After a completed action, reloads MobileBillActivity's org list by calling loadOrgs.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.CompletionListener;

class MobileBillRetryCallback implements CompletionListener {
    final MobileBillActivity activity;

    MobileBillRetryCallback(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.loadOrgs();
    }
}
