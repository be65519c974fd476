/*
 * Keeps the autopay pager view in step with a sliding pane. Opening the pane sets the view's
 * panelOpen flag and shows its arrow view. Closing clears the flag and sets the arrow to GONE.
 * Slide progress is ignored.
 */
package com.neusoft.ebpp.controller.views;

import android.support.v4.widget.SlidingPaneLayout;
import android.view.View;

class AutopayDrawerListener implements SlidingPaneLayout.PanelSlideListener {

    final AutopayPagerView pagerView;

    AutopayDrawerListener(AutopayPagerView pagerView) {
        super();
        this.pagerView = pagerView;
    }

    @Override
    public void onPanelSlide(View view, float percent) {
    }

    @Override
    public void onPanelOpened(View view) {
        pagerView.panelOpen = true;
        pagerView.arrowView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPanelClosed(View view) {
        pagerView.panelOpen = false;
        pagerView.arrowView.setVisibility(View.GONE);
    }
}
