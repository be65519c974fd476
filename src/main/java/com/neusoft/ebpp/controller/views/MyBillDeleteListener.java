/*
 * Dialog click handler that deletes, from the bill pager, the bill class it was created with and
 * then closes the dialog; the button index is ignored.
 */
package com.neusoft.ebpp.controller.views;

import android.content.DialogInterface;

class MyBillDeleteListener implements
DialogInterface.OnClickListener {

    final MyBillPagerView pagerView;
    private final String billClass;

    MyBillDeleteListener(MyBillPagerView pagerView, String billClass) {
        super();
        this.pagerView = pagerView;
        this.billClass = billClass;
    }
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        pagerView.deleteBillClass(billClass);
        dialog.dismiss();
    }
}
