/*
 * Click handler for the amount row in the rename dialog; clicking the row does nothing.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;

class NoOpClickListener implements View.OnClickListener {
    final AutopaySettingFragment owner;

    NoOpClickListener(AutopaySettingFragment owner) {

        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
    }
}
