/*
 * Prompts the user to bind a bank card, offering to bind now through addCardListener or to cancel
 * through refreshListener, both inherited from AutoPayStepDialog.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Dialog;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.CustomDialog;

public class BindBankCardCancelDialog extends AutoPayStepDialog {

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        CustomDialog dig = new CustomDialog(getActivity());
        dig.setMessage(R.string.to_bind_hint_message);
        dig.setTitleText(getString(R.string.bind_bank_card));
        // The bind action sits in the negative slot and cancel in the positive slot.
        dig.setNegativeButton(R.string.bind_immediately, addCardListener);
        dig.setPositiveButton(R.string.cancel_space, refreshListener);
        return dig;
    }
}
