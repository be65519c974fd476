/*
 * Handles a single-bill search result for the broadband activity. It opens the payment screen when
 * a bill is found and otherwise shows the no-bill notice.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillSearchCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.utils.AppUtils;

class BillSelectListener implements BillSearchCallback {
    final BroadbandTelActivity activity;

    BillSelectListener(BroadbandTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BillEntity bill) {
        if (bill != null) {
            Intent intent = new Intent(this.activity, PayBillActivity.class);
            intent.putExtra("product", "1000000207");
            // Unlike the list path, the entered number travels as "barCode", the selected org's id
            // is added, and no password is sent.
            intent.putExtra("barCode", this.activity.etPhone.getText().toString());
            intent.putExtra("orgName", this.activity.tvBillOrg.getText().toString());
            intent.putExtra("billNoTypeName", this.activity.tvBillTypeName.getText().toString());
            // orgIndex must be a valid index into orgs; OrgSelectListener sets it from the picked
            // dialog row.
            intent.putExtra("orgId", ((OrgEntity) this.activity.orgs.get(this.activity.orgIndex)).getOrgId());
            this.activity.startActivity(intent);
            return;
        }
        this.activity.showNoBillDialog(this.activity.btnSearch);
        AppUtils.hideSoftKeyboard(this.activity, this.activity.etPwd);
    }
}
