/*
 * Stores the loaded autopay bills on UnsuccessAutopayBillActivity, passes them to its adapter, and
 * shows either the bill list or the month mark layout.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;

import com.neusoft.ebpp.model.action.AutopayBillListener;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;

import java.util.List;

class BillsCallback implements AutopayBillListener
{
    final UnsuccessAutopayBillActivity activity;

    BillsCallback(UnsuccessAutopayBillActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void onBillListLoaded(List<AutopayBillEntity> bills)
    {
        // The list is stored and given to the adapter before the visibility check, so setBills
        // receives even a null list.
        this.activity.bills = bills;
        this.activity.billAdapter.setBills(this.activity.bills);
        // Null and empty both mean there are no bills, and the month mark layout replaces the
        // list.
        if (bills == null || bills.isEmpty())
        {
            this.activity.monthMarkLayout.setVisibility(View.VISIBLE);
            this.activity.billListView.setVisibility(View.GONE);
        }
        else
        {
            this.activity.monthMarkLayout.setVisibility(View.GONE);
            this.activity.billListView.setVisibility(View.VISIBLE);
        }
    }
}
