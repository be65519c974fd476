/*
 * Sets up the payment agreement row inside the container with the given id: it labels the
 * checkbox, turns the whole agreement text into a link, and starts the box checked.
 * validateChecked returns the box state and sets or clears an error marker on the text to match,
 * and the default change listener clears that marker on any toggle.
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

public class PaymentProtocolHelper {
    CheckBox protocolCheckBox;
    TextView protocolText;

    public PaymentProtocolHelper(View view, int viewId) {
        View protocolRoot = view.findViewById(viewId);
        protocolCheckBox = (CheckBox) protocolRoot.findViewById(R.id.cb_protocol);
        protocolText = (TextView) protocolRoot.findViewById(R.id.tv_protocol);

        protocolText.setText(buildProtocolText(view.getContext()));
        protocolText.setMovementMethod(LinkMovementMethod.getInstance());
        protocolCheckBox.setText(R.string.cc_checkbox);
        // A listener passed to setCheckListener replaces this one, because a CompoundButton holds
        // one such listener; after that, toggling no longer clears the error, though a successful
        // validateChecked still does.
        protocolCheckBox.setOnCheckedChangeListener(new PaymentProtocolCheckListener(this));
        protocolCheckBox.setChecked(true);
    }

    public CharSequence buildProtocolText(Context context) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString protocol = new SpannableString(context.getString(R.string.cc_agreement));
        // The span covers the whole string, so tapping anywhere on the agreement text opens the
        // page.
        protocol.setSpan(new PaymentProtocolLinkSpan(this, context), 0, protocol.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(protocol);
        return builder;
    }

    public void setCheckListener(CompoundButton.OnCheckedChangeListener listener) {
        protocolCheckBox.setOnCheckedChangeListener(listener);
    }

    /**
     * 返回协议是否已勾选，并设置协议的提示信息，判断时使用
     */
    public boolean validateChecked() {
        if (protocolCheckBox.isChecked()) {
            protocolText.setError(null);
            return true;
        } else {
            protocolText.setError("");
            return false;
        }
    }
}
