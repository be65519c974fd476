/*
 * Submits the balance query from a field's keyboard action, but only when the activity's input
 * validates. Returning false lets the system still apply its default handling of the action.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class CardEditorActionListener implements TextView.OnEditorActionListener {
    final CheckCardBalanceActivity activity;

    CardEditorActionListener(CheckCardBalanceActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (this.activity.validateInput()) {
            this.activity.submitQuery();
        }
        return false;
    }
}
