/*
 * Fills the charge-result screen of AutopayChargeSuccessActivity when an autopay bill arrives
 * through the AutopayBillListener2 callback. The binder writes straight into the activity's
 * package-visible bill field and view fields and reads its success flag, so those views must
 * already be bound when the callback fires.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.AutopayBillListener2;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.model.entity.AutopayStatus;
import com.neusoft.ebpp.utils.AppUtils;

class AutopayChargeSuccessBinder implements AutopayBillListener2 {
    final AutopayChargeSuccessActivity activity;

    AutopayChargeSuccessBinder(AutopayChargeSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAutopayBill(AutopayBillEntity entity) {
        // The bill is stored on the activity even when it is null, but a null bill leaves every
        // view unchanged.
        activity.bill = entity;
        if (activity.bill != null) {
            activity.billNameView.setText(activity.bill.getBillName());
            activity.orderIdView.setText(activity.bill.getSeqNo());
            // The formatted amount with the yuan suffix is shown only when the activity's success
            // flag is set; otherwise the amount field is blanked.
            if (activity.success) {
                activity.orderAmtView.setText(AppUtils.formatAmount(activity.bill.getBillAmt()) + activity.getString(R.string.yuan));
            } else {
                activity.orderAmtView.setText("");
            }
            activity.billOrgView.setText(activity.bill.getOrgName());
            activity.billTypeView.setText(activity.getString(R.string.autopay_shown_name_no) + "：");
            activity.billNoView.setText(activity.bill.getBillNo());
            activity.chargeDateView.setText(activity.bill.getTransTime());
            // A status matching the QTFSYF code takes precedence over the pay tool type and shows
            // the paid-by-other-way text. Type "00" shows the bank name plus the card type name
            // and formatted card number, and type "01" shows the pay_bao label. Any other type
            // leaves the bank and card views as they were.
            if (AutopayStatus.QTFSYF.getCode().equals(activity.bill.getStatus())) {
                activity.bankNameView.setText(R.string.paid_by_other_way);
            } else if ("00".equals(activity.bill.getPayToolType())) {
                activity.bankNameView.setText(activity.bill.getBankName());
                activity.cardNoView.setText(
                        AppUtils.getCardTypeName(
                                activity, activity.bill.getCardType()
                        ) + AppUtils.formatCardNo(activity, activity.bill.getCardNo())
                );
            } else if ("01".equals(activity.bill.getPayToolType())) {
                activity.bankNameView.setText(activity.getString(R.string.pay_bao));
            }
        }
    }
}
