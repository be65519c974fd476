/*
 * Handles a pay tool choice: a null tool is ignored. Otherwise the tool is stored in the
 * controller's static currentPayTool, and then either the pay tool list screen is opened or the
 * tool is applied and the pay view is redrawn, as the constructor flag decides.
 */
package com.neusoft.ebpp.utils;

import android.content.Intent;

import com.neusoft.ebpp.controller.activity.pay.NewPayToolsListActivity;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;

class PayToolSelectHandler implements PayToolListener {
    /**
     * When true, picking a tool opens the full list screen instead of applying the tool directly.
     */
    private final boolean openListOnSelect;
    final PayWindowController controller;

    PayToolSelectHandler(PayWindowController controller, boolean openListOnSelect) {
        super();
        this.controller = controller;
        this.openListOnSelect = openListOnSelect;
    }

    @Override
    public void onPayTool(PayTool payTool) {
        if (payTool != null) {
            // The tool is stored before either branch, so it is set even when the list screen
            // opens.
            PayWindowController.currentPayTool = payTool;
            if (openListOnSelect) {
                Intent intent = new Intent(controller.activity, NewPayToolsListActivity.class);
                // Result comes back under request code 701.
                controller.activity.startActivityForResult(intent, 701);
            } else {
                controller.selectPayTool(payTool);
                controller.refreshPayView();
            }
        }
    }
}
