/*
 * Revalidates the amount in CreditCardFormActivity when the keyboard action key is pressed in the
 * amount field, and refreshes the pay button only if the amount passes.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.view.KeyEvent;
import android.widget.TextView;

class AmountEditorActionListener implements TextView.OnEditorActionListener
{
    private final CreditCardFormActivity activity;

    AmountEditorActionListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // Passing null makes checkAmount parse the field's current text instead of a supplied
        // string.
        if (CreditCardFormActivity.checkAmount(activity, null))
        {
            activity.validateForm();
        }
        // Returning false leaves the action unconsumed, so the default editor handling still runs.
        return false;
    }
}
