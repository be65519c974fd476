/*
 * Forwards a pay tap to the fragment's pay listener, reading the amount and record ids at click
 * time so the latest summary is used.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.view.View;

/**
 * PAY按钮事件处理
 *
 */
class PayClickListener implements View.OnClickListener {
    final PenaltyListFragment owner;

    PayClickListener(PenaltyListFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.payListener.onPayRequested(owner.payAmount,
                owner.payRecord);
    }

}
