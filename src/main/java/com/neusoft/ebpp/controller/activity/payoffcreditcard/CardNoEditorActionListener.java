/*
 * Starts a card BIN lookup when the keyboard action key is pressed in the card number field.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.view.KeyEvent;
import android.widget.TextView;

class CardNoEditorActionListener implements TextView.OnEditorActionListener
{
    private final CreditCardFormActivity activity;

    CardNoEditorActionListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event)
    {
        // queryCardBin clears the previous result first and shows a length error for numbers
        // shorter than 14 characters.
        activity.queryCardBin();
        // Returning false lets the default editor action run as well.
        return false;
    }
}
