package com.neusoft.ebpp.customize;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Hands the text to the callback after every change.
 */
public class StringTextWatcher implements TextWatcher {

    private final StringCallback callback;

    public StringTextWatcher(StringCallback callback) {
        this.callback = callback;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        callback.onSelected(s.toString());
    }
}
