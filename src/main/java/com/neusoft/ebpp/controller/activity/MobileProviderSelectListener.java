/*
 * Applies a provider picked in MobileRechargeActivity's dialog. It stores the index and the
 * provider, shows the recharge amount, and sets remindText with the recharge fee.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.MobileProviderEntity;
import com.neusoft.ebpp.utils.AppUtils;

class MobileProviderSelectListener implements DialogInterface.OnClickListener {
    final MobileRechargeActivity activity;

    MobileProviderSelectListener(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        activity.selectedIndex = which;
        // mobileInfo must be non-null and its provider list must hold index which;
        // MobileInfoCallback fills both.
        activity.provider = (MobileProviderEntity) activity.mobileInfo.getProviderList().get(activity.selectedIndex);
        // Here feeCent holds the recharge amount and feeYuan holds the recharge fee, the same pair
        // MobileInfoCallback compares.
        String feeCent = activity.provider.getRechargeAmount();
        String feeYuan = activity.provider.getRechargeFee();
        activity.amountText.setText(AppUtils.formatAmount(feeCent));

        // This follows the same rule as MobileInfoCallback. For example, an amount of 50 and a fee
        // of 49.8 give pre_fee plus the formatted fee; an equal or smaller amount gives pay_fee.
        if (Float.valueOf(feeCent) > Float.valueOf(feeYuan)) {
            activity.remindText.setText(activity.getString(R.string.pre_fee) + AppUtils.formatAmount(feeYuan)
                    + activity.getString(R.string.yuan));
        } else {
            activity.remindText.setText(activity.getString(R.string.pay_fee) + AppUtils.formatAmount(feeYuan)
                    + activity.getString(R.string.yuan));
        }
        dialog.dismiss();
    }
}
