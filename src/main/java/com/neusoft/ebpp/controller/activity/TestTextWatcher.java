package com.neusoft.ebpp.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Test input: keeps the position where the last change to the text began.
 */
class TestTextWatcher implements TextWatcher {
    final TestActivity activity;

    TestTextWatcher(TestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // start is where the changed range begins. Only the latest edit is kept; earlier positions
        // are overwritten.
        activity.textBegin = start;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
