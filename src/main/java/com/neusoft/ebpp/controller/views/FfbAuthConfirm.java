/*
 * Confirm action of the dialog shown by checkFfbAuth: closes the dialog, then opens the
 * add-bank-card screen through the helper with the stored request code and activity, so the result
 * returns to that activity.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class FfbAuthConfirm implements AlertActionListener {
    final BankCardAuthHelper owner;
    private final int requestCode;
    private final Activity activity;

    FfbAuthConfirm(BankCardAuthHelper owner,int i, Activity activity) {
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
