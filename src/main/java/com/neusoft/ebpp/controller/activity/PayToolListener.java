/*
 * Receives the user's payment tool for the balance-check screen and stores it in the shared
 * account manager. It opens the card chooser when fft cards are available; otherwise it shows the
 * empty-card toast.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

class PayToolListener implements com.neusoft.ebpp.model.action.PayToolListener {
    final CheckCardBalanceActivity activity;
    private final View anchorView;

    PayToolListener(CheckCardBalanceActivity activity, View anchorView) {
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public void onPayTool(PayTool payTool) {
        // A null tool and a tool with no cards both end in the empty_fft_card toast. The chooser
        // is anchored to the view given at construction.
        if (payTool != null) {
            MyAccountPagerView.accountManager.setPayTool(payTool);
            List list = MyAccountPagerView.accountManager.getFftCards();
            if (list == null || list.isEmpty()) {
                AppUtils.showToast(this.activity, R.string.empty_fft_card);
            } else {
                this.activity.showCardChooser(this.anchorView);
            }
        } else {
            AppUtils.showToast(this.activity, R.string.empty_fft_card);
        }
    }
}
