/*
 * Forwards each edit of the search box to the store activity's adapter filter.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Filters the merchant list by the typed name as the user types.
 */
class StoreSearchWatcher implements TextWatcher {
    final StoreActivity activity;

    StoreSearchWatcher(StoreActivity activity) {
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
        // Surrounding spaces are trimmed before filtering, and each edit sends a new filter
        // request; what an empty string shows is up to the adapter's filter.
        activity.storeAdapter.getFilter().filter(s.toString().trim());
    }
}
