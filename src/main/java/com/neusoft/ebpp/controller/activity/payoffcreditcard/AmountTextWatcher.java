/*
 * Runs on every edit of the credit card repayment amount field and keeps the fragment's confirm
 * state in step with the text.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clamps the typed amount through the fragment's formatAmount, then re-checks whether confirm is
 * enabled.
 */
class AmountTextWatcher implements TextWatcher
{
    private final CreditcardFilledFragment fragment;

    AmountTextWatcher(CreditcardFilledFragment fragment)
    {
        super();
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
    }

    @Override
    public void afterTextChanged(Editable s)
    {
        // The order matters: updateConfirmState has to see the text as formatAmount left it, not
        // the raw typed text.
        CreditcardFilledFragment.formatAmount(fragment, s);
        fragment.updateConfirmState();
    }
}
