/*
 * Saves a received pay tool into the static accountManager of MyAccountPagerView, then refreshes
 * that view's Bao balance, VIP card count and bank card count; a null pay tool changes nothing.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.entity.PayTool;

class MyAccountPayToolCallback implements PayToolListener {

    final MyAccountPagerView pagerView;

    MyAccountPayToolCallback(MyAccountPagerView myAccountPagerView) {
        pagerView = myAccountPagerView;
    }

    @Override
    public void onPayTool(PayTool payTool) {
        if (payTool != null) {
            MyAccountPagerView.accountManager.setPayTool(payTool);
            pagerView.updateBaoBalance();
            pagerView.updateVipCardCount();
            pagerView.updateBankCardCount();
        }
    }
}
