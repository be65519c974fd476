/*
 * Checks whether the card number entered on the add-card screen is already in the user's
 * bound-card list. If it is not, the flow moves on to the card BIN query.
 */
package com.neusoft.ebpp.controller.activity;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.NetResultCallback;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.List;

class BankCardCheckListener implements NetResultCallback {
    final AddBankCardActivity activity;

    BankCardCheckListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse cardListResult) {
        // A null or failed list response falls through to queryCardBin, so a failed lookup does
        // not block adding the card.
        if (cardListResult != null && cardListResult.isSuccess()) {
            List<BankCard> cardList = cardListResult.getNonEmptyList("bankCardList", new BankCard());
            if (cardList != null) {
                String cardNum = this.activity.edtCardNumber.getString();
                for (int i = 0; i < cardList.size(); i++) {
                    // An exact string match against the entered number stops the flow with a long
                    // toast.
                    if (cardList.get(i).getCardNo().equals(cardNum)) {
                        Toast.makeText(this.activity, R.string.bank_card_binded, 1).show();
                        return;
                    }
                }
            }
        }
        this.activity.queryCardBin();
    }
}
