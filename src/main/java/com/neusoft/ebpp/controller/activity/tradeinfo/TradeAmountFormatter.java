/*
 * Builds the payment-method text shown for a trade's payment detail. formatPayDetail picks a card
 * layout or a payment-tool layout from the pay tool code. It uses the two private lookups to turn
 * card-type and pay-tool codes into string resources, and attaches a TradeAmountSpan built from
 * this formatter to the account part alone.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.PayDtlEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class TradeAmountFormatter {
    Context context;

    public TradeAmountFormatter(Context c) {
        // Only the application context is kept, so a formatter that outlives the caller's activity
        // holds no reference to it.
        context = c.getApplicationContext();
    }

    private String cardTypeName(String cardType) {
        if ("01".equals(cardType)) {
            return context.getString(R.string.debit_card);
        } else if ("02".equals(cardType)) {
            return context.getString(R.string.credit_card);
        } else {
            // Any code other than "01" or "02", null included, gives an empty name.
            return "";
        }
    }

    private String payTypeName(String payTool) {
        String payType = "";

        if ("01".equals(payTool)) {
            payType = context.getString(R.string.pay_bao);
        } else if ("02".equals(payTool)) {
            payType = context.getString(R.string.fft_card);
        }

        return payType;
    }

    public String getCurrencySymbol() {
        return "\u00a5 ";
    }

    public CharSequence formatPayDetail(int orderNo, PayDtlEntity payDtlEntity) {
        SpannableStringBuilder payDetailText = new SpannableStringBuilder();
        SpannableString spanableChunk;

        // Pay tool "00" gives the issuer name, a space, then the card type and formatted account
        // number. Any other tool puts its name, or an empty string for an unknown code, on its own
        // line above the raw account number.
        if ("00".equals(payDtlEntity.getPayTool())) {
            payDetailText.append(payDtlEntity.getIssueName());
            payDetailText.append(' ');
            spanableChunk = new SpannableString("   " + cardTypeName(payDtlEntity.getCardType()) + "  "
                    + AppUtils.formatAcctNo(payDtlEntity.getPayAcctNo()));
        } else {
            payDetailText.append(payTypeName(payDtlEntity.getPayTool()));
            payDetailText.append('\n');
            spanableChunk = new SpannableString(payDtlEntity.getPayAcctNo());
        }

        // only the card/account part carries the span
        spanableChunk.setSpan(new TradeAmountSpan(this, orderNo - 2), 0, spanableChunk.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        payDetailText.append(spanableChunk);
        return payDetailText;
    }
}
