/*
 * Alert dialog action that closes the dialog and then opens the add-bank-card screen from the
 * account pager's hosting activity, asking for a result back.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class MyAccountBankCardListener implements AlertActionListener {

    final MyAccountPagerView pagerView;

    MyAccountBankCardListener(MyAccountPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
        Intent intent = new Intent(pagerView.getContext(),
                AddBankCardActivity.class);
        // Request code 602 is the value the activity's onActivityResult receives when the add-card
        // screen returns.
        pagerView.activity.startActivityForResult(intent, 602);
    }

}
