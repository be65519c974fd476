/*
 * Receives each new amount string from the text watcher and reruns the form check once that amount
 * is in range.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.customize.StringCallback;

class AmountTextListener implements StringCallback
{
    private final CreditCardFormActivity activity;

    AmountTextListener(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onSelected(String content)
    {
        // An empty content string makes checkAmount fall back to the field's own text.
        if (CreditCardFormActivity.checkAmount(activity, content))
        {
            activity.validateForm();
        }
    }
}
