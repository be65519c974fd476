/*
 * Builds the first row of the account section from the host's payBaoInfo, which onPayTool fills.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.PagerViewFactory;
import com.neusoft.ebpp.controller.views.PayToolItemFactory;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.utils.AppUtils;

class PayBaoSectionView implements PagerViewFactory {

    PayBaoSectionView(AutopayAccountHost owner) {
        this.owner = owner;
    }

    final AutopayAccountHost owner;
    Ffb payBaoInfo;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup parent) {
        String title = parent.getContext().getString(R.string.pay_bao);
        String desc = "";
        // Before a pay tool arrives, the description is empty. Afterwards it is the currency
        // label, a space and the formatted balance.
        if (payBaoInfo != null) {
            desc = parent.getContext().getString(R.string.rmb) + " "
                    + AppUtils.formatAmount(payBaoInfo.getBalance());
        }
        View v = PayToolItemFactory.createItem(inflater, parent, title, desc, true);
        View divider = v.findViewById(R.id.divider);
        // The divider is turned on for this row, which SectionAdapter places first.
        divider.setVisibility(View.VISIBLE);
        return v;
    }

    @Override
    public void attach(final Activity activity) {

    }
}
