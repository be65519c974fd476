/*
 * Fills the card pager view's adapter from the "bannerList" of a response, resets its point
 * indicator to page 0 of the adapter's count, and posts message 1 to the view's handler after five
 * seconds.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.model.action.ResultCallback;
import com.neusoft.ebpp.model.entity.BannerEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.ArrayList;

class FFTCardBannerCallback implements ResultCallback {
    final FFTCardPagerView pagerView;

    FFTCardBannerCallback(FFTCardPagerView cardPagerView) {
        this.pagerView = cardPagerView;
    }


    @Override
    public void onResult(JsonResponse response) {
        ArrayList<BannerEntity> banners = response.getNonEmptyList("bannerList", new BannerEntity());
        pagerView.adapter.setBanners(banners);
        pagerView.pointView.setPosition(0, pagerView.adapter.getCount());
        this.pagerView.handler.sendEmptyMessageDelayed(1, 5000);
    }
}
