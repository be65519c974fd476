package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.controller.views.BillChangeListener;

/**
 * Reloads the host fragment's bill classes whenever a bill changes.
 */
class AutopayRefreshListener implements BillChangeListener
{
    final ApplyAutoPayByBillFragment host;

    AutopayRefreshListener(ApplyAutoPayByBillFragment host)
    {
        this.host = host;
    }

    @Override
    public void onBillChanged()
    {
        ApplyAutoPayByBillFragment.loadBillClasses(this.host);
    }
}
