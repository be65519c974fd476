/*
 * Handles a banner tap by passing the banner's url and the pager view's context to UrlRouter,
 * which decides where navigation leads.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.controller.adapter.OnBannerClickListener;
import com.neusoft.ebpp.utils.UrlRouter;

class BusinessHallErrorListener implements OnBannerClickListener {
    final BusinessHallPagerView pagerView;

    BusinessHallErrorListener(BusinessHallPagerView businessHallPagerView) {
        this.pagerView = businessHallPagerView;
    }

    @Override
    public void onBannerClick(String url) {
        UrlRouter router = new UrlRouter(url, this.pagerView.getContext());
        router.navigate();
    }
}
