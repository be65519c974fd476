/*
 * Clears the error marker on the payment agreement text on every checkbox toggle, checked or not,
 * removing the marker that a failed validateChecked leaves.
 */
package com.neusoft.ebpp.controller.views;

import android.widget.CompoundButton;

class PaymentProtocolCheckListener implements CompoundButton.OnCheckedChangeListener {
    final PaymentProtocolHelper owner;

    PaymentProtocolCheckListener(PaymentProtocolHelper paymentProtocolHelper) {
        this.owner = paymentProtocolHelper;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.protocolText.setError(null);
    }

}
