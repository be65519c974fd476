/*
 * Applies the bank-card list response to SubAccountAdapter and redraws the adapter.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.NetResultCallback;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class BankCardListCallback implements NetResultCallback
{
    final SubAccountAdapter host;

    BankCardListCallback(SubAccountAdapter host)
    {
        this.host = host;
    }

    @Override
    public void onResult(JsonResponse response)
    {
        if (response != null && response.isSuccess())
        {
            ArrayList<BankCard> list = response.getNonEmptyList("bankCardList",
                    new BankCard());
            // A null or failed response, or a null list, keeps the adapter's previous cards.
            if (list != null)
            {
                host.bankCards = list;
            }
        }
        // Runs on every outcome, so the list redraws even when the cards did not change.
        host.refreshView();
    }

}
