/*
 * Handles a tap on a card banner by routing its url through UrlRouter with the card pager view's
 * context.
 */
package com.neusoft.ebpp.controller.views;

import com.neusoft.ebpp.controller.adapter.OnBannerClickListener;
import com.neusoft.ebpp.utils.UrlRouter;

class FFTCardErrorListener  implements OnBannerClickListener {

    final FFTCardPagerView pagerView;

    FFTCardErrorListener(FFTCardPagerView cardPagerView) {
        this.pagerView = cardPagerView;
    }

    @Override
    public void onBannerClick(String url) {
        UrlRouter urlRouter = new UrlRouter(url, this.pagerView.getContext());
        urlRouter.navigate();
    }

}
