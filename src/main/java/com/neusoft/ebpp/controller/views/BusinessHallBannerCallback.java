/*
 * Loads the "bannerList" of a response into the owner's banner adapter, resets the page indicator
 * to page 0 of the new count, and posts message 1 after five seconds to start the automatic banner
 * rotation.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.ResultCallback;
import com.neusoft.ebpp.model.entity.BannerEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class BusinessHallBannerCallback implements ResultCallback {
    final BusinessHallPagerView pagerView;

    BusinessHallBannerCallback(BusinessHallPagerView businessHallPagerView) {
        this.pagerView = businessHallPagerView;
    }

    @Override
    public void onResult(JsonResponse response) {
        ArrayList<BannerEntity> list = response.getNonEmptyList("bannerList", new BannerEntity());
        this.pagerView.bannerAdapter.setBanners(list);
        this.pagerView.pointView.setPosition(0, this.pagerView.bannerAdapter.getCount());
        this.pagerView.bannerHandler.sendEmptyMessageDelayed(1, 5000);
    }
}
