/*
 * Click handler that empties the owning ClearableEditText's input field, reaching its protected
 * input directly from the same package.
 */
package com.neusoft.ebpp.customize;

import android.view.View;
import android.view.View.OnClickListener;

class ClearInputClickListener implements OnClickListener {
    private ClearableEditText owner;

    public ClearInputClickListener(ClearableEditText owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        owner.input.setText("");
    }
}
