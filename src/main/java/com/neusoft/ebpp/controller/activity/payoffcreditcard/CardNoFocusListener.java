/*
 * Starts a card BIN lookup when the card number field loses focus, the same path the keyboard
 * action key takes.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.util.Log;
import android.view.View;

class CardNoFocusListener implements View.OnFocusChangeListener
{
    private final CreditCardFormActivity activity;

    CardNoFocusListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus)
    {
        // Gaining focus does nothing; only leaving the field triggers a query.
        if (!hasFocus)
        {
            Log.d("test", "focus change");
            activity.queryCardBin();
        }
    }
}
