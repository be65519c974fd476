/*
 * Turns the tapped row of the repayment day dialog into a date for CreditcardFilledFragment: row 0
 * clears the choice and row n selects day n.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.content.DialogInterface;

class DateDialogClickListener implements DialogInterface.OnClickListener
{
    private final CreditcardFilledFragment fragment;

    DateDialogClickListener(CreditcardFilledFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // Null makes showDate show the no-choice text and sets selectedDate to null; for example,
        // row 5 gives "5".
        if (which == 0)
        {
            CreditcardFilledFragment.showDate(fragment, null);
        }
        else
        {
            CreditcardFilledFragment.showDate(fragment, new StringBuilder().append(which).toString());
        }
    }
}
