/*
 * Applies a card BIN lookup to the add-card screen. The parsed result is stored in the activity's
 * cardBin and then checked against the card type the screen allows. A permitted card of type "01",
 * "02" or "03" switches from the search layout to the card-details layout. Any other type, and any
 * type the screen restricts, is reported with a long toast.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.BankCardVerifyCallback;
import com.neusoft.ebpp.model.entity.CardBinEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;

class CardBinQueryListener implements BankCardVerifyCallback {
    final AddBankCardActivity activity;

    CardBinQueryListener(AddBankCardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse binResponse) {
        // cardBin is assigned before the null check, so if getObject yields null the field is
        // cleared and nothing visible follows.
        this.activity.cardBin = binResponse.getObject("cardBin", new CardBinEntity());
        if (this.activity.cardBin != null) {
            // The card is accepted when no restriction is set (supportBankCardType empty or "00")
            // or when its type equals the restriction. For example, with "01" required, a card of
            // type "02" skips to the limit toast below.
            if (TextUtils.isEmpty(this.activity.supportBankCardType) || this.activity.supportBankCardType.equals("00") || this.activity.cardBin.getCardType().equals(this.activity.supportBankCardType)) {
                // Type "01" gets the debit label and hides the CVN2 row, while "02" and "03" show
                // that row.
                if (this.activity.cardBin.getCardType().equals("01")) {
                    this.activity.cardNameText.setText(this.activity.cardBin.getIssueName());
                    this.activity.cardTypeText.setText(R.string.debit_card);
                    // Spaces typed into the field are stripped before formatCardNumber is applied.
                    this.activity.cardNumberText.setText(AppUtils.formatCardNumber(this.activity.edtCardNumber.getText().toString().replace(" ", "")));
                    this.activity.layoutSearch.setVisibility(View.GONE);
                    this.activity.scrollCard.setVisibility(View.VISIBLE);
                    this.activity.layoutCvn2.setVisibility(View.GONE);
                    // Focus moves to the holder-name field once the details are visible.
                    AppUtils.focusDelayed(this.activity.etHolderName, 0L);
                    return;
                } else if (this.activity.cardBin.getCardType().equals("02")) {
                    this.activity.cardNameText.setText(this.activity.cardBin.getIssueName());
                    this.activity.cardTypeText.setText(R.string.credit_card);
                    this.activity.cardNumberText.setText(AppUtils.formatCardNumber(this.activity.edtCardNumber.getText().toString().replace(" ", "")));
                    this.activity.layoutSearch.setVisibility(View.GONE);
                    this.activity.scrollCard.setVisibility(View.VISIBLE);
                    this.activity.layoutCvn2.setVisibility(View.VISIBLE);
                    AppUtils.focusDelayed(this.activity.etHolderName, 0L);
                    return;
                } else if (this.activity.cardBin.getCardType().equals("03")) {
                    this.activity.cardNameText.setText(this.activity.cardBin.getIssueName());
                    this.activity.cardTypeText.setText(R.string.zhun_credit_card);
                    this.activity.cardNumberText.setText(AppUtils.formatCardNumber(this.activity.edtCardNumber.getText().toString().replace(" ", "")));
                    this.activity.layoutSearch.setVisibility(View.GONE);
                    this.activity.scrollCard.setVisibility(View.VISIBLE);
                    this.activity.layoutCvn2.setVisibility(View.VISIBLE);
                    AppUtils.focusDelayed(this.activity.etHolderName, 0L);
                    return;
                } else {
                    Toast.makeText(this.activity, R.string.unsupport_bank_card, 1).show();
                    return;
                }
            }
            // Reached only when a restriction is set and the card's type differs from it. A "01"
            // restriction gives the debit-only message; any other restriction gives the
            // credit-only message.
            if (this.activity.supportBankCardType.equals("01")) {
                Toast.makeText(this.activity, R.string.limit_debit_card, 1).show();
            } else {
                Toast.makeText(this.activity, R.string.limit_credit_card, 1).show();
            }
        }
    }
}
