/*
 * Writes the day chosen in the form activity's repayment day dialog into riText. validateForm does
 * not check it, and the pay click sends it trimmed.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.content.DialogInterface;

class RiDialogClickListener implements DialogInterface.OnClickListener
{
    private final CreditCardFormActivity activity;

    RiDialogClickListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        dialog.dismiss();
        // 第0项为“不选择”，其余条目的序号即为还款日
        if (which == 0)
        {
            // An empty text means no day, so the pay request then sends an empty string.
            activity.riText.setText("");
        }
        else
        {
            // For example, tapping row 12 sets "12".
            activity.riText.setText(String.valueOf(which));
        }
    }
}
