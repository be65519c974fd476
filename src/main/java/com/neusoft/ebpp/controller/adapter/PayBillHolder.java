/*
 * Caches the views of one pay-bill row for PayBillAdapter, including the premium-fee label, whose
 * visibility the adapter sets per bill.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class PayBillHolder {
    final PayBillAdapter owner;

    ImageView statusIconView;
    TextView monthView;
    TextView amountView;
    TextView statusView;
    ImageView arrowView;
    ImageView cameraView;

    TextView premiumFeeView;// 保费附加费文本

    PayBillHolder(PayBillAdapter owner) {
        this.owner = owner;
    }

}
