/*
 * Clickable span over the payment agreement text. A tap opens WebViewActivity with an agreement
 * title and the payment protocol page, and drawing paints the link underlined in the checkbox's
 * default text color so it matches the label next to it.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.WebViewActivity;

class PaymentProtocolLinkSpan extends ClickableSpan {
    final PaymentProtocolHelper owner;
    private final Context context;

    PaymentProtocolLinkSpan(PaymentProtocolHelper paymentProtocolHelper, Context context) {
        this.owner = paymentProtocolHelper;
        this.context = context;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.context, WebViewActivity.class);
        intent.putExtra("title", this.context.getString(R.string.agreement));
        intent.putExtra("url", "http://app.billpay.example/html/payOffProtocol.html");
        this.context.startActivity(intent);
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        // The base styling is applied first, then its color is overridden and the underline is
        // set.
        super.updateDrawState(textPaint);
        textPaint.setColor(this.owner.protocolCheckBox.getTextColors().getDefaultColor());
        textPaint.setUnderlineText(true);
    }
}
