/*
 * Network callback for the card list: it always stops the list's refresh first. On success it
 * stores the parsed cards on the activity, shows them, and publishes what the adapter holds to the
 * shared account manager.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.AccountResultListener;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class VipCardListHandler implements AccountResultListener {

    final VIPCardListActivity activity;

    VipCardListHandler(VIPCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Stopped before parsing so the refresh indicator ends whatever the reply.
        activity.listView.cancelRefresh();
        if (response != null && response.isSuccess()) {
            // 成功
            activity.cards = response.getNonEmptyList("fftCardList",
                    new FftCard());
            // A null parsed list becomes an empty one, so on success the adapter never receives
            // null.
            if (activity.cards == null) {
                activity.cards = new ArrayList<FftCard>();
            }
            activity.adapter.setCards(activity.cards);
            MyAccountPagerView.accountManager
                    .setFftCards(activity.adapter.getCards());
        } else {
            // 请求失败
            activity.cards = null;
            activity.adapter.setCards((ArrayList<FftCard>) null);
        }
    }
}
