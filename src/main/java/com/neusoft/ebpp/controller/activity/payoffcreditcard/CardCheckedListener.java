/*
 * Rechecks the whole form whenever the agreement checkbox of CreditCardFormActivity changes, so
 * the pay button follows the box.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.widget.CompoundButton;

class CardCheckedListener implements CompoundButton.OnCheckedChangeListener
{
    private final CreditCardFormActivity activity;

    CardCheckedListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        // The new checked value is not passed on; validateForm reads checkBox.isChecked() itself.
        activity.validateForm();
    }
}
