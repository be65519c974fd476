/*
 * Handles the result of a card BIN lookup. A usable result is stored on the activity and its
 * issuing bank is shown; otherwise the bank row is hidden with a toast. The form is rechecked in
 * both cases.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.text.TextUtils;

import com.neusoft.ebpp.model.action.CreditCardBinCallback;
import com.neusoft.ebpp.model.entity.CreditCardBinEntity;

class BinQueryCallback implements CreditCardBinCallback
{
    private final CreditCardFormActivity activity;

    BinQueryCallback(CreditCardFormActivity activity)
    {
        super();
        this.activity = activity;
    }

    @Override
    public void onResult(CreditCardBinEntity bins)
    {
        // A result counts only when it exists and has a non-empty card bin id, the same test
        // validateForm applies to cardBin.
        if ((null != bins) && !TextUtils.isEmpty(bins.getCardBinId()))
        {
            activity.cardBin = bins;
            CreditCardFormActivity.showBankInfo(activity, bins, false);
        }
        else
        {
            CreditCardFormActivity.showBankInfo(activity, null, true);
        }
        // Runs on both branches so the pay button reflects the new lookup.
        activity.validateForm();
    }
}
