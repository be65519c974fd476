/*
 * Shows a returned card balance in the balance-check activity's dialog, then clears the password
 * field so the typed password is not left behind.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.BalanceListener;

class BalanceQueryListener implements BalanceListener {
    final CheckCardBalanceActivity activity;

    BalanceQueryListener(CheckCardBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBalance(String balance) {
        this.activity.showBalanceDialog(balance);
        this.activity.passwordInput.setText("");
    }
}
