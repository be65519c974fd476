/*
 * Acts on the bottom menu from showActionMenu for one authorization. Index 0 opens the modify
 * dialog and any other index opens the cancel dialog; the menu is then dismissed.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.customize.ItemSelectedCallback;
import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

class ItemActionListener implements ItemSelectedCallback {
    final AutopaySettingFragment owner;
    private final AutopayAuthEntity entity;

    ItemActionListener(AutopaySettingFragment owner, AutopayAuthEntity entity) {
        this.owner = owner;
        this.entity = entity;
    }

    @Override
    public void onItemSelected(BottomDialog parent, int position) {
        if (position == 0) {
            owner.showModifyDialog(entity);
        } else {
            owner.showCancelDialog(entity);
        }
        parent.dismiss();
    }
}
