/*
 * Click listener that hides the soft keyboard from the controller's payment password field, on the
 * controller's activity.
 */
package com.neusoft.ebpp.utils;

import android.view.View;

class ViewClickHandler implements View.OnClickListener {
    final PayWindowController controller;

    ViewClickHandler(PayWindowController controller) {
        super();
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        AppUtils.hideKeyboard(controller.activity, controller.payPwdEdit);
    }
}
