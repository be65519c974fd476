/*
 * Sorts a loaded autopay bill list into the owner's bills and unsuccessBills by status code, then
 * has the owner redraw its pie chart, list and summary from those two lists.
 */
package com.neusoft.ebpp.controller.views;

import android.text.TextUtils;

import com.neusoft.ebpp.model.action.AutopayBillListener;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.entity.AutopayStatus;

import java.util.ArrayList;
import java.util.List;

class AutopayBillCallback implements AutopayBillListener {
    final AutopayPagerView owner;

    AutopayBillCallback(AutopayPagerView autopayPagerView) {
        this.owner = autopayPagerView;
    }

    @Override
    public void onBillListLoaded(List<AutopayBillEntity> list) {
        // Both lists are replaced on every load, so a null or empty result still leaves two new
        // empty lists before the refresh calls below run.
        this.owner.bills = new ArrayList();
        owner.unsuccessBills = new ArrayList();
        if (list != null && !list.isEmpty()) {
            for (int i = 0; i < list.size(); i++) {
                AutopayBillEntity autopayBillsEntity = list.get(i);
                // A bill goes to bills when its status equals the code of AutopayStatus.YXZ or
                // AutopayStatus.QTFSYF; every other status goes to unsuccessBills.
                if (TextUtils.equals(autopayBillsEntity.getStatus(), AutopayStatus.YXZ.getCode())
                        || TextUtils.equals(autopayBillsEntity.getStatus(), AutopayStatus.QTFSYF.getCode())) {
                    this.owner.bills.add(autopayBillsEntity);
                } else {
                    this.owner.unsuccessBills.add(autopayBillsEntity);
                }
            }
        }
        this.owner.refreshPieAndList();
        this.owner.updateSummary();
    }
}
