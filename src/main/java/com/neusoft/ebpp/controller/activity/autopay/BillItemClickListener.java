/*
 * Handles a tap on a bill row by looking up its authorization by position and opening the
 * modify/cancel menu anchored at the row. A position past the end of the list is ignored.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;
import android.widget.AdapterView;

import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

class BillItemClickListener implements AdapterView.OnItemClickListener {

    final AutopaySettingFragment owner;

    BillItemClickListener(AutopaySettingFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
        AutopayAuthEntity entity = owner.presenter.getAuthEntity(position);
        if (entity != null) {
            owner.showActionMenu(v, entity);
        }
    }
}
