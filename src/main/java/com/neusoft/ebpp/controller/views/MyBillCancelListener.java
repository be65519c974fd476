/*
 * Dialog click handler that closes the dialog, whatever button index it gets, and leaves the bill
 * pager unchanged.
 */
package com.neusoft.ebpp.controller.views;

import android.content.DialogInterface;

class MyBillCancelListener implements
DialogInterface.OnClickListener {

    final MyBillPagerView pagerView;

    MyBillCancelListener(MyBillPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }
    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
