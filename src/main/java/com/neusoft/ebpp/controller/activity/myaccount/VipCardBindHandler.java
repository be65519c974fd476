package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.DetailListener;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * After the removal, drops the card locally and republishes the adapter's cards, without reloading
 * from the server.
 */
class VipCardBindHandler implements DetailListener {

    final VIPCardListActivity activity;
    private final FftCard card;

    VipCardBindHandler(VIPCardListActivity activity, FftCard card) {
        this.activity = activity;
        this.card = card;
    }

    @Override
    public void onDetail(JsonResponse response) {
        activity.adapter.removeCard(card);
        MyAccountPagerView.accountManager
                .setFftCards(activity.adapter.getCards());
    }
}
