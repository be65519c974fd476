/*
 * Dialog action that opens AddBankCardActivity for a result from the owning step dialog, so that
 * dialog's own onActivityResult receives the outcome and can restart the confirmation chain.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.customize.DialogActionListener;

class AddBankCardListener implements DialogActionListener {
  final AutoPayStepDialog fragment;

  AddBankCardListener(AutoPayStepDialog autoPayBaseFragment) {
    fragment = autoPayBaseFragment;
  }

  @Override
  public void onAction() {
    // getActivity() is null once the dialog is detached, so this action only works while the
    // dialog is attached.
    Intent intent = new Intent(fragment.getActivity(), AddBankCardActivity.class);
    // 100 must match REQUEST_ADD_CARD in AutoPayStepDialog so the result restarts the flow.
    fragment.startActivityForResult(intent, 100);
  }
}
