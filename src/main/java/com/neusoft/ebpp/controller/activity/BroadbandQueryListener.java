/*
 * When the awaited operation completes, asks the broadband activity to load its organisations.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.CompletionListener;

class BroadbandQueryListener implements CompletionListener {
    final BroadbandTelActivity activity;

    BroadbandQueryListener(BroadbandTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        this.activity.loadOrgs();
    }
}
