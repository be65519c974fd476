/*
 * Confirmation action for removing one card: it closes the alert first and then asks the card list
 * activity to delete the card captured at construction.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.model.entity.FftCard;

class VipCardDeleteListener implements AlertActionListener {

    final VIPCardListActivity activity;
    private final FftCard card;

    VipCardDeleteListener(VIPCardListActivity activity, FftCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
        activity.deleteCard(card);
    }
}
