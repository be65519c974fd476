/*
 * Clears the error marker on the autopay agreement text on every checkbox toggle, so the marker
 * left by a failed validateChecked goes away once the user changes the box.
 */
package com.neusoft.ebpp.controller.views;

import android.widget.CompoundButton;

class ProtocolCheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final AutopayProtocolHelper owner;

    ProtocolCheckChangeListener(AutopayProtocolHelper autopayProtocolHelper) {
        this.owner = autopayProtocolHelper;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        this.owner.protocolText.setError(null);
    }
}
