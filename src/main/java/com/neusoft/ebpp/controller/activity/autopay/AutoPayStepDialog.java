/*
 * Base for the dialogs of the autopay confirmation chain. AutoPayConfirmHelper sets itself on each
 * step before showing it. Subclasses can wire refreshListener to close the step or addCardListener
 * to open the add-card screen. Returning from that screen with OK closes this step and restarts
 * the chain.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.neusoft.ebpp.customize.DialogActionListener;

public class AutoPayStepDialog extends DialogFragment {

  private static final int REQUEST_ADD_CARD = 100;

  /**
   * Must be set before a card result arrives, because onActivityResult calls start on it.
   */
  protected AutoPayConfirmHelper confirmHelper;

  public void setConfirmHelper(AutoPayConfirmHelper helper) {
    this.confirmHelper = helper;
  }

  protected DialogActionListener refreshListener = new StepDismissListener(this);

  protected DialogActionListener addCardListener = new AddBankCardListener(this);

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other result code leaves this dialog open.
    if (requestCode == REQUEST_ADD_CARD) {
      if (resultCode == Activity.RESULT_OK) {
        dismiss();
        confirmHelper.start();
      }
    }
  }
}
