package com.neusoft.ebpp.customize;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.View;

/**
 * The main screen's tab pager, inflated from activity_main. A sliding pane on a page (the autopay
 * page's) takes the drags that open or close it; the others swipe the pages.
 */
public class MainViewPager extends ViewPager {

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        if (checkV && v instanceof SlidingPaneLayout && ((SlidingPaneLayout) v).isSlideable()) {
            return ((SlidingPaneLayout) v).isOpen() == dx < 0;
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
