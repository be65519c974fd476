package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;
import android.widget.AdapterView;

/**
 * Handles taps on the account sections of group 0, where position is the section index: 1 opens
 * the deduction account picker, 2 the coupon list. The pay-bao row has no action.
 */
class AccountItemClickListener implements AdapterView.OnItemClickListener {

    final AutopaySettingFragment owner;

    AccountItemClickListener(AutopaySettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        // Position 0 (the pay-bao row) and any other index do nothing. If the sections are
        // reordered, these cases must follow.
        switch (position) {
            case 1:
                owner.openSelectViceAcc();
                break;
            case 2:
                owner.openCouponList();
                break;
        }
    }
}
