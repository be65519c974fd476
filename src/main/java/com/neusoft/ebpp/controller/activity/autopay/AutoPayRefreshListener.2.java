package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.customize.DialogActionListener;

/**
 * Dialog action that just closes the step.
 */
class AutoPayRefreshListener implements DialogActionListener {
  final AutoPayBaseFragment fragment;

  AutoPayRefreshListener(AutoPayBaseFragment autoPayBaseFragment) {
    fragment = autoPayBaseFragment;
  }

  @Override
  public void onAction() {
    fragment.dismiss();
  }
}
