/*
 * Alert action that closes its popup and opens the add-bank-card screen for a result, so the
 * owning bank card list activity receives the outcome.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class AddBankCardConfirmListener implements AlertActionListener {

    final BankCardListActivity activity;

    AddBankCardConfirmListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
        // 进入添加银行卡界面
        Intent intent = new Intent(activity, AddBankCardActivity.class);
        // Uses request code 100, the same code BankCardItemClickListener uses for its add-card
        // row.
        activity.startActivityForResult(intent, 100);
    }
}
