/*
 * Network callback for the bank card list request: on a successful reply it stores the parsed
 * cards on the activity, shows them in the adapter and publishes them to the shared account
 * manager; on a null or failed reply it clears the adapter.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.NetResultCallback;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class BankCardListHandler implements NetResultCallback {

    final BankCardListActivity activity;

    BankCardListHandler(BankCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response != null && response.isSuccess()) {
            // 成功
            activity.cards = response.getNonEmptyList("bankCardList",
                    new BankCard());
            // A null result from getNonEmptyList is replaced by an empty list, so the adapter and
            // account manager get a list rather than null.
            if (activity.cards == null) {
                activity.cards = new ArrayList<BankCard>();
            }
            activity.adapter.setCards(activity.cards);
            MyAccountPagerView.accountManager.setBankCards(activity.cards);
        } else {
            // 请求失败
            activity.adapter.setCards((ArrayList<BankCard>) null);
        }
        // Dismissed on both success and failure, so the refresh indicator never stays up after a
        // reply.
        activity.listView.cancelRefresh();
    }
}
