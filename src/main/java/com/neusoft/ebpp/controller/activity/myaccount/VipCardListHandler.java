package com.neusoft.ebpp.controller.activity.myaccount;

import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.action.AccountResultListener;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

/**
 * Fills the stored-value card list; on failure both the field and the adapter are set to null.
 */
class VipCardListHandler implements AccountResultListener {

    final VIPCardListActivity activity;

    VipCardListHandler(VIPCardListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse response) {
        // Dismissed before parsing so the dialog closes whatever the reply.
        activity.loadingDialog.dismiss();
        if (response != null && response.isSuccess()) {
            // 成功
            activity.vipCards = response.getNonEmptyList("fftCardList",
                    new FftCard());
            // A missing list becomes empty so the account manager gets a non-null list on success.
            if (activity.vipCards == null) {
                activity.vipCards = new ArrayList<FftCard>();
            }
            activity.vipAdapter.setCards(activity.vipCards);
            MyAccountPagerView.accountManager
                    .setVipCards(activity.vipAdapter.getCards());
        } else {
            // 请求失败
            activity.vipCards = null;
            activity.vipAdapter.setCards((ArrayList<FftCard>) null);
        }
    }
}
