/*
 * Sends clicks on the success screen's finish button to CreditCardPaySuccess.returnToList, the
 * same path Back takes.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.view.View;

class FinishClickListener implements View.OnClickListener
{
    private final CreditCardPaySuccess success;

    FinishClickListener(CreditCardPaySuccess success)
    {
        super();
        this.success = success;
    }

    @Override
    public void onClick(View v)
    {
        success.returnToList();
    }
}
