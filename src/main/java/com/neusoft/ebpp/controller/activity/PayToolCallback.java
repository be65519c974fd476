/*
 * Handles the pay tool loaded before the card list is shown on ModifyCardPasswordActivity. The
 * result is stored in the shared MyAccountPagerView.accountManager, and the list dialog opens only
 * if that manager then reports cards.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

class PayToolCallback implements PayToolListener {
    private final View view;
    final ModifyCardPasswordActivity activity;

    PayToolCallback(ModifyCardPasswordActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    @Override
    public void onPayTool(PayTool payTool) {
        if (payTool != null) {
            // accountManager is static, so any other screen that uses it sees this pay tool too.
            MyAccountPagerView.accountManager.setPayTool(payTool);
            List cards = MyAccountPagerView.accountManager.getFftCards();

            // A null pay tool and an empty card list both lead to the same empty_fft_card message.
            if (cards != null && !cards.isEmpty()) {
                activity.showCardListDialog(view);
            } else {
                AppUtils.showMessage(activity, R.string.empty_fft_card);
            }
        } else {
            AppUtils.showMessage(activity, R.string.empty_fft_card);
        }
    }
}
