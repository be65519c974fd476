package com.neusoft.ebpp.customize;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The main screen's tab pager, inflated from activity_main. A sliding pane on a page (the autopay
 * page's) takes the drags that open or close it where they start on its sliding panel; the others
 * swipe the pages.
 */
public class MainViewPager extends ViewPager {

    /** Where the drag started, and how far back it is from where the finger is now: the pane takes
     *  a drag that starts on its sliding panel. */
    private float downX;
    private int dragShift;

    public MainViewPager(Context context) {
        super(context);
    }

    public MainViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
        }
        // Updated on every event, so canScroll, called by super during the move, can map its x
        // back to where the drag began: x + dragShift is that start in the same coordinates.
        dragShift = (int) (downX - ev.getX());
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected boolean canScroll(View v, boolean checkV, int dx, int x, int y) {
        // checkV is false for the pager itself. Only panes that are slideable, i.e. too narrow to
        // show both panes at once, are considered.
        if (checkV && v instanceof SlidingPaneLayout && ((SlidingPaneLayout) v).isSlideable()) {
            SlidingPaneLayout pane = (SlidingPaneLayout) v;
            View panel = pane.getChildAt(pane.getChildCount() - 1); // the sliding panel, which a drag moves
            // An open pane takes leftward drags (dx < 0, closing) and a closed pane takes
            // rightward ones (opening), but only when the drag began on the sliding panel.
            if (pane.isOpen() == dx < 0 && x + dragShift >= panel.getLeft() && x + dragShift < panel.getRight()) {
                return true;
            }
        }
        return super.canScroll(v, checkV, dx, x, y);
    }
}
