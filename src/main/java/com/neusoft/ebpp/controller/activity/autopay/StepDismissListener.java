/*
 * Dialog action that dismisses the owning step dialog; AutoPayStepDialog exposes it to subclasses
 * as refreshListener.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.DialogActionListener;

class StepDismissListener implements DialogActionListener {
  final AutoPayStepDialog fragment;

  StepDismissListener(AutoPayStepDialog autoPayBaseFragment) {
    fragment = autoPayBaseFragment;
  }

  @Override
  public void onAction() {
    fragment.dismiss();
  }
}
