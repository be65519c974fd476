/*
 * Recomputes the confirm button state of CreditcardFilledFragment whenever the payment protocol
 * box changes.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.widget.CompoundButton;

class ProtocolCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    private final CreditcardFilledFragment fragment;

    ProtocolCheckedListener(CreditcardFilledFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The checked value is ignored here; updateConfirmState asks protocolView itself.
        fragment.updateConfirmState();
    }
}
