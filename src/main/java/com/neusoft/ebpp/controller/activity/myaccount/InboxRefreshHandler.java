/*
 * Refresh callback for the inbox that reloads the messages through the activity's loadMessages.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.BillChangeListener;

class InboxRefreshHandler implements BillChangeListener {

    final InboxActivity activity;

    InboxRefreshHandler(InboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.loadMessages();
    }
}
