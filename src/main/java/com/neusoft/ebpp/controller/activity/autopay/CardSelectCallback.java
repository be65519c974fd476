/*
 * Finishes SelectViceAccActivity once verification succeeds, returning the chosen card to the
 * calling activity.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;

import com.neusoft.ebpp.model.action.ValcodeCallback;
import com.neusoft.ebpp.model.entity.BankCard;

class CardSelectCallback implements ValcodeCallback
{
    final SelectViceAccActivity activity;
    private final boolean isNewCard;
    private final BankCard selectedCard;

    /**
     * isNewCard and selectedCard are fixed at construction and sent unchanged on success.
     */
    CardSelectCallback(SelectViceAccActivity activity, boolean isNewCard, BankCard selectedCard)
    {
        this.activity = activity;
        this.isNewCard = isNewCard;
        this.selectedCard = selectedCard;
    }

    @Override
    public void onSuccess()
    {
        // The result intent carries the extras newCard and selectBankCard. The receiving activity
        // must read these same keys.
        Intent data = new Intent();
        data.putExtra("newCard", isNewCard);
        data.putExtra("selectBankCard", selectedCard);
        this.activity.setResult(Activity.RESULT_OK, data);
        this.activity.finish();
    }
}
