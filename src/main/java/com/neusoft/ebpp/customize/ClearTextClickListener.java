/*
 * Click handler that clears the input field of the ClearableEditView it was created for by setting
 * its text to an empty string.
 */
package com.neusoft.ebpp.customize;

import android.view.View;
import android.view.View.OnClickListener;

class ClearTextClickListener implements OnClickListener {
    final ClearableEditView owner;

    ClearTextClickListener(ClearableEditView v) {
        this.owner = v;
    }

    @Override
    public void onClick(View v) {
        owner.input.setText("");
    }
}
