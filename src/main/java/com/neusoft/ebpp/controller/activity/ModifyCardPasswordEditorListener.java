/*
 * Editor action handler on the card password form: checkInput decides whether submitChange runs,
 * and false keeps the default editor handling.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.KeyEvent;
import android.widget.TextView;

class ModifyCardPasswordEditorListener implements TextView.OnEditorActionListener {
    final ModifyCardPasswordActivity activity;

    ModifyCardPasswordEditorListener(ModifyCardPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        
            // Any actionId triggers this, not only Done.
            if (activity.checkInput()) {
                activity.submitChange();
            }

            return false;
        }
    }
