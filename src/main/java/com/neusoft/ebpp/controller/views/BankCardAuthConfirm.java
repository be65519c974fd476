/*
 * Confirm action of the card authorization dialog: closes the dialog, then asks the helper to open
 * the add-bank-card screen with the request code and activity captured when the dialog was built.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class BankCardAuthConfirm implements AlertActionListener {
    final BankCardAuthHelper owner;
    private final int requestCode;
    private final Activity activity;

    BankCardAuthConfirm(BankCardAuthHelper owner, int i, Activity activity) {
        this.owner = owner;
        this.requestCode = i;
        this.activity = activity;
    }

    @Override
    public void onAction(AlertPopupDialog alertPopupDialog) {
        alertPopupDialog.dismiss();
        owner.startAddBankCard(this.requestCode,this.activity);
    }
}
