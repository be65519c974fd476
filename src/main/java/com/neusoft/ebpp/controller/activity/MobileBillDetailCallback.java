/*
 * Handles a single-bill search on MobileBillActivity. With no bill it shows the no-bill dialog;
 * otherwise it opens PayBillActivity with the phone number as barCode, the org and type names, and
 * the selected org's id.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillSearchCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.utils.AppUtils;

class MobileBillDetailCallback implements BillSearchCallback {
    final MobileBillActivity activity;

    MobileBillDetailCallback(MobileBillActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(BillEntity billEntity) {
        // On a null bill the keyboard is hidden and no payment screen opens.
        if (billEntity == null) {
            activity.showNoBillDialog(activity.searchButton);
            AppUtils.hideSoftInput(activity, activity.passwordEdit);

            return;
        }

        Intent intent = new Intent(activity, PayBillActivity.class);
        // The product code is the same fixed string that MobileBillQueryCallback sends.
        intent.putExtra("product", "1000000206");
        intent.putExtra("barCode", activity.phoneEdit.getText().toString());
        intent.putExtra("orgName", activity.billOrgText.getText().toString());
        intent.putExtra("billNoTypeName", activity.billTypeText.getText().toString());
        // selectedOrgIndex must be a valid index into orgs; MobileOrgSelectListener sets it from
        // the org dialog.
        intent.putExtra("orgId", ((OrgEntity) activity.orgs.get(activity.selectedOrgIndex)).getOrgId());
        activity.startActivity(intent);
    }
}
