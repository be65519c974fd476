/*
 * Alert dialog action built with an account pager view. Choosing it closes the dialog and makes no
 * other change to the pager.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

class MyAccountAddListener implements AlertActionListener {

    final MyAccountPagerView pagerView;

    MyAccountAddListener(MyAccountPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onAction(AlertPopupDialog dialog) {
        dialog.dismiss();
    }
}
