/*
 * Forwards a bill-list refresh request to the host fragment, which then reloads its bill classes
 * through loadBillClasses.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.controller.views.BillChangeListener;

class AutopayRefreshListener implements BillChangeListener
{
    final ApplyAutoPayByMyBillFragment host;

    AutopayRefreshListener(ApplyAutoPayByMyBillFragment host)
    {
        this.host = host;
    }

    @Override
    public void onRefresh()
    {
        this.host.loadBillClasses();
    }
}
