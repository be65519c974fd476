/*
 * Bridges edits of the recharge activity's number field to its queryMobileInfo call.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Looks up the number's area and providers once all 11 digits are typed.
 */
class PhoneTextWatcher implements TextWatcher {
    final MobileRechargeActivity activity;

    PhoneTextWatcher(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Only the trimmed length is checked, not whether the characters are digits; each edit
        // that ends at exactly 11 characters queries again.
        if (s.toString().trim().length() == 11) {
            activity.queryMobileInfo();
        }
    }
}
