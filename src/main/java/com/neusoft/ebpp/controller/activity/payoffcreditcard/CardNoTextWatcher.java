package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * A changed card number drops the BIN found for the old one and quietly hides the bank row, so pay
 * stays disabled until a new lookup answers.
 */
class CardNoTextWatcher implements TextWatcher
{
    private final CreditCardFormActivity activity;

    CardNoTextWatcher(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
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
        // Cleared on every edit, even one that restores the same number, so a new lookup is always
        // needed.
        activity.cardBin = null;
        CreditCardFormActivity.showBankInfo(activity, null, false);
        // Runs after the BIN is cleared, so validation sees no BIN.
        activity.validateForm();
    }
}
