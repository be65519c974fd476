/*
 * Receives the bill list for an account and either opens the payment screen with the form's values
 * or shows a no-bill notice.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.BillListCallback;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

class BillListListener implements BillListCallback {
    final BroadbandTelActivity activity;

    BillListListener(BroadbandTelActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBillsLoaded(List<BillEntity> bills) {
        // Any non-empty list opens PayBillActivity. The bills themselves are not passed, only the
        // account number, org name, type name and password from the form.
        if (bills != null && !bills.isEmpty()) {
            Intent intent = new Intent(this.activity, PayBillActivity.class);
            intent.putExtra("product", "1000000207");
            intent.putExtra("billNo", this.activity.etPhone.getText().toString());
            intent.putExtra("orgName", this.activity.tvBillOrg.getText().toString());
            intent.putExtra("billNoTypeName", this.activity.tvBillTypeName.getText().toString());
            intent.putExtra("accountPwd", this.activity.etPwd.getText().toString());
            this.activity.startActivity(intent);
        } else {
            this.activity.showNoBillDialog(this.activity.btnSearch);
            AppUtils.hideSoftKeyboard(this.activity, this.activity.etPwd);
        }
    }
}
