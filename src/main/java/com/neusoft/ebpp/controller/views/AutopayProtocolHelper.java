/*
 * Sets up an autopay agreement row: a checkbox plus a text view whose whole text is a link to the
 * agreement page. The box starts checked; validateChecked reports it and, when unchecked, marks
 * the text with an error that the change listener clears on the next toggle.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class AutopayProtocolHelper {
    CheckBox protocolCheckBox;
    TextView protocolText;

    /**
     * The view with id i must contain cb_protocol and tv_protocol; otherwise findViewById returns
     * null and the calls on those fields below throw NullPointerException.
     */
    public AutopayProtocolHelper(View view, int i) {
        View protocolView = view.findViewById(i);
        this.protocolCheckBox = (CheckBox) protocolView.findViewById(R.id.cb_protocol);
        this.protocolText = (TextView) protocolView.findViewById(R.id.tv_protocol);
        this.protocolText.setText(buildProtocolText(view.getContext()));
        // LinkMovementMethod is what passes taps on the clickable span through to its onClick.
        this.protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        this.protocolCheckBox.setOnCheckedChangeListener(new ProtocolCheckChangeListener(this));
        this.protocolCheckBox.setChecked(true);
    }

    public CharSequence buildProtocolText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString protocol = new SpannableString(context.getString(R.string.apply_autopay_confirm_protcol2));
        // The span runs from 0 to the full length, so tapping any part of the agreement text opens
        // the link.
        protocol.setSpan(new ProtocolLinkSpan(this, context), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocol);
        return builder;
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener onCheckedChangeListener) {
    }

    public boolean validateChecked() {
        if (this.protocolCheckBox.isChecked()) {
            return true;
        }
        this.protocolText.setError("");
        return false;
    }
}
