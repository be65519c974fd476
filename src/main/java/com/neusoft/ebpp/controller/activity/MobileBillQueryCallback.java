/*
 * List form of the bill search. A null or empty list shows the no-bill dialog; otherwise
 * PayBillActivity gets billNo, the org and type names, and the account password.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillListCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

class MobileBillQueryCallback implements BillListCallback {
    final MobileBillActivity activity;

    MobileBillQueryCallback(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillsLoaded(List<BillEntity> bills) {
        if ((bills == null) || (bills.isEmpty())) {
            activity.showNoBillDialog(activity.searchButton);
            AppUtils.hideSoftInput(activity, activity.passwordEdit);
            return;
        }

        Intent intent = new Intent(activity, PayBillActivity.class);
        intent.putExtra("product", "1000000206");
        // Unlike the single-bill path, the phone number goes in as billNo rather than barCode, and
        // no orgId is sent.
        intent.putExtra("billNo", activity.phoneEdit.getText().toString());
        intent.putExtra("orgName", activity.billOrgText.getText().toString());
        intent.putExtra("billNoTypeName", activity.billTypeText.getText().toString());
        // The password is passed untrimmed, exactly as typed.
        intent.putExtra("accountPwd", activity.passwordEdit.getText().toString());
        activity.startActivity(intent);
    }
}
