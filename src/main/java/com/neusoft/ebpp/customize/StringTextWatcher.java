package com.neusoft.ebpp.customize;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the text to the callback after every change that changes it (setting the same text again,
 * as a callback may, is no change).
 */
public class StringTextWatcher implements TextWatcher {

    private final StringCallback callback;

    private String before;

    public StringTextWatcher(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Snapshot taken on every edit, the callback's own setText included.
        before = s.toString();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whole strings are compared, so an edit that ends with the same text gives no callback,
        // e.g. replacing a selected "5" with "5".
        if (!s.toString().equals(before)) {
            callback.onSelected(s.toString());
        }
    }
}
