/*
 * Shows the loaded bill classes in ApplyAutoPayByMyBillFragment, or switches the fragment to its
 * empty view when none came back.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.view.View;

import com.neusoft.ebpp.model.entity.BillClassEntity;

import java.util.List;

class BillClassListCallback implements com.neusoft.ebpp.model.action.BillClassListCallback
{
    final ApplyAutoPayByMyBillFragment host;

    BillClassListCallback(ApplyAutoPayByMyBillFragment host)
    {
        this.host = host;
    }

    @Override
    public void onBillClassesLoaded(List<BillClassEntity> entities)
    {
        // Null and empty lists are handled alike: the content and hint views are hidden and only
        // the empty view shows.
        if (entities != null && entities.size() > 0)
        {
            host.showBillClasses(entities);
            host.contentView.setVisibility(View.VISIBLE);
            host.hintView.setVisibility(View.VISIBLE);
            host.emptyView.setVisibility(View.GONE);
        }
        else
        {
            host.contentView.setVisibility(View.GONE);
            host.hintView.setVisibility(View.GONE);
            host.emptyView.setVisibility(View.VISIBLE);
        }

        // Stops the list's refresh state after either branch, so the refresh indicator ends
        // whether or not data arrived.
        host.billList.cancelRefresh();
    }
}
