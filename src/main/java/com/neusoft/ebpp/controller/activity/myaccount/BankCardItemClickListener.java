/*
 * Handles taps on the bank card list, where only the last row acts: it opens the add-card screen
 * for a result when the stored "userAuth" preference equals "true", and otherwise shows the
 * activity's authentication dialog.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.model.session.AppPreferences;

/**
 * 银行卡列表项点击事件处理
 */
class BankCardItemClickListener implements AdapterView.OnItemClickListener {

    final BankCardListActivity activity;

    BankCardItemClickListener(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Comparing with getCount() - 1 picks the trailing add-card row, so taps on card rows do
        // nothing.
        if (position == parent.getCount() - 1) {
            // 最后一行是添加卡
            // 进入添加银行卡界面
            if (AppPreferences.getInstance().getStringValue(activity, "userAuth").equals("true")) {
                Intent intent = new Intent(activity, AddBankCardActivity.class);
                activity.startActivityForResult(intent, 100);
            } else {
                activity.showAuthDialog(view);
            }
        }
    }
}
