/*
 * Bottom-sheet callback for one bank card: it always closes the sheet, and only the first option,
 * position 0, goes on to the activity's unbind confirmation for that card.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.customize.ItemSelectedCallback;
import com.neusoft.ebpp.model.entity.BankCard;

class BankCardDeleteListener implements ItemSelectedCallback {

    final BankCardListActivity activity;
    private final BankCard card;

    BankCardDeleteListener(BankCardListActivity activity, BankCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onItemSelected(BottomDialog dialog, int position) {
        dialog.dismiss();
        if (position == 0) { // 解绑
            activity.showDeleteDialog(card, activity.listView);
        }
    }
}
