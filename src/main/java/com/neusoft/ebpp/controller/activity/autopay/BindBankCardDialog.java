/*
 * Shows the same bind-card prompt as BindBankCardCancelDialog, except that giving up moves on to
 * the password step through BindGiveUpListener instead of refreshing.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Dialog;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.CustomDialog;

public class BindBankCardDialog extends AutoPayStepDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomDialog dig = new CustomDialog(getActivity());
        dig.setMessage(R.string.to_bind_hint_message);
        dig.setNegativeButton(R.string.bind_immediately, addCardListener);
        dig.setTitleText(getString(R.string.bind_bank_card));
        dig.setPositiveButton(R.string.give_up, new BindGiveUpListener(this));
        return dig;
    }
}
