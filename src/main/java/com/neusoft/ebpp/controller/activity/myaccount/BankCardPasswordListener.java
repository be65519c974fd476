/*
 * Forwards the password typed in the dialog, together with that dialog and the card fixed at
 * construction, to the list activity's deleteBankCard; the dialog is not closed here.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.customize.PasswordConfirmListener;
import com.neusoft.ebpp.customize.PasswordDialog;
import com.neusoft.ebpp.model.entity.BankCard;

class BankCardPasswordListener implements PasswordConfirmListener {

    final BankCardListActivity activity;
    private final BankCard card;

    BankCardPasswordListener(BankCardListActivity activity, BankCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onInput(PasswordDialog dialog, String pwd) {
        activity.deleteBankCard(card, dialog, pwd);
    }
}
