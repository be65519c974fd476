/*
 * Success callback for unbinding one bank card: it closes the password dialog, drops the card from
 * the adapter and republishes the remaining cards, without reloading from the server.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.PasswordDialog;
import com.neusoft.ebpp.model.action.AccountBindCallback;
import com.neusoft.ebpp.model.entity.BankCard;

class BankCardUnbindHandler implements AccountBindCallback {

    final BankCardListActivity activity;
    private final PasswordDialog dialog;
    private final BankCard card;

    BankCardUnbindHandler(BankCardListActivity activity,
            PasswordDialog dialog, BankCard card) {
        this.activity = activity;
        this.dialog = dialog;
        this.card = card;
    }

    @Override
    public void onSuccess() {
        //解绑成功
        dialog.dismiss();
        activity.adapter.removeCard(card);
        // Reading the cards back from the adapter keeps the account manager in step with what the
        // list now shows.
        MyAccountPagerView.accountManager.setBankCards(activity.adapter
                .getCards());
    }
}
