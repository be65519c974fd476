/*
 * ListView whose rows can be swiped left to reveal a menu. Each row is a ViewGroup whose last
 * child is shifted by a negative left margin, with a matching right margin. The margin runs from 0
 * (closed) down to a maximum set by the first child's width, or to a third of the row when the row
 * has only one child. dispatchTouchEvent moves a touch from NONE to TOUCH to SWIPE and shifts the
 * margin with the finger. On release it chooses open or closed and hands the rest to
 * SwipeAnimHandler. The intercepting flag set there tells onInterceptTouchEvent whether the list
 * keeps events from its children.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

public class SwipeListView extends ListView {

    private static final int STATE_NONE = 0;
    private static final int STATE_TOUCH = 1;
    private static final int STATE_SWIPE = 2;

    /**
     * Holds one of the STATE_ constants and is reset to NONE on every UP or CANCEL.
     */
    private int touchState;
    private View touchedView;
    private float downX;
    private float downY;
    /**
     * Set only in onFinishInflate, so a list built in code without inflation keeps 0. Then any
     * movement counts as past the slop, and the tap branch on release, which needs movement below
     * it, never fires.
     */
    private int touchSlop;

    private int minFlingVelocity;
    /**
     * Obtained once per list and fed every dispatched event; it is cleared after releases that
     * were not swipes.
     */
    private VelocityTracker velocityTracker;

    /**
     * Assigned in dispatchTouchEvent before super is called, because onInterceptTouchEvent reads
     * it during that super call.
     */
    private boolean intercepting = false;

    private SwipeAnimHandler animHandler = new SwipeAnimHandler(this);

    public SwipeListView(Context context) {
        super(context);
        velocityTracker = VelocityTracker.obtain();
    }

    public SwipeListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        velocityTracker = VelocityTracker.obtain();
    }

    public SwipeListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        velocityTracker = VelocityTracker.obtain();
    }

    /**
     * Current offset of the back view: 0 when closed, negative when open.
     */
    final int getItemMargin(View view) {
        ViewGroup.MarginLayoutParams params = getMarginParams(getBackView(view));
        return params.leftMargin;
    }

    private View getItemAt(int x, int y) {
        // pointToPosition gives an adapter position, and subtracting the first visible position
        // turns it into a child index. A point outside any row gives a negative index, and
        // getChildAt then returns null.
        int position = pointToPosition(x, y);
        int firstIndex = getFirstVisiblePosition();
        int index = position - firstIndex;
        return getChildAt(index);
    }

    final void setItemMargin(View view, int margin) {
        View backView = getBackView(view);
        MarginLayoutParams params = getMarginParams(backView);
        params.leftMargin = margin;
        // The right margin mirrors the left, so the back view keeps its width while it slides;
        // requestLayout applies the change.
        params.rightMargin = -1 * margin;
        backView.requestLayout();
    }

    private void finishSwipe(View itemView, MotionEvent e) {
        touchState = STATE_NONE;
        // Velocity is in pixels per second; its sign is flipped so a leftward fling is positive
        // and opens the row, while a rightward one closes it.
        velocityTracker.computeCurrentVelocity(1000); // 1000 is 1 sec
        float velocityX = -velocityTracker.getXVelocity();
        boolean bClose = true;
        if (Math.abs(velocityX) > minFlingVelocity) {
            if (velocityX < 0.0f) {
                bClose = true;
            } else {
                bClose = false;
            }
        } else {
            // On a slow release the row opens only if it was dragged past half its maximum: with a
            // maximum of -90, a margin of -50 is below -45 and opens, while -30 closes.
            if (getItemMargin(touchedView) < getMaxMargin(touchedView) / 2) {
                bClose = false;
            }
        }

        animHandler.animate(itemView, bClose);
    }

    private void animateItem(View itemView, boolean bClose) {
        // Jumps straight to the end state without animating; animateItemAt uses this.
        if (bClose) {
            setItemMargin(itemView, 0); // Close
        } else {
            setItemMargin(itemView, getMaxMargin(itemView)); // Open
        }
    }

    private boolean isInSwipeArea(View itemView, float x, float y) {
        // Only x is checked: a touch to the right of the back view's shifted edge, leftMargin plus
        // row width, is outside the area. A 600px row opened to -90 accepts x up to 510.
        boolean inSwipeArea = true;
        View backView = getBackView(itemView);
        MarginLayoutParams params = getMarginParams(backView);
        if (x > (params.leftMargin + itemView.getMeasuredWidth())) {
            inSwipeArea = false;
        }
        return inSwipeArea;
    }

    private MarginLayoutParams getMarginParams(View view) {
        return (MarginLayoutParams) view.getLayoutParams();
    }

    final int getMaxMargin(View itemView) {
        ViewGroup container = (ViewGroup) itemView;
        if (container.getChildCount() == 1) {
            // A 600px row with one child gives -200; with a 150px first child it gives -150.
            return -1 * itemView.getMeasuredWidth() / 3;
        }
        return -1 * container.getChildAt(0).getMeasuredWidth();
    }

    private View getBackView(View itemView) {
        ViewGroup container = (ViewGroup) itemView;
        return container.getChildAt(container.getChildCount() - 1);
    }

    private boolean hasMenu(View itemView) {
        // Any ViewGroup with at least one child counts as having a menu; null or a plain View does
        // not.
        if (itemView instanceof ViewGroup) {
            ViewGroup container = (ViewGroup) itemView;
            return container.getChildCount() > 0;
        }
        return false;
    }

    public void animateItemAt(int position, boolean bClose) {
        // position is an adapter position and must be on screen, because it is turned into a child
        // index.
        animateItem(getChildAt(position - getFirstVisiblePosition()), bClose);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean value = true;
        // Reset on every event so a true value left from an earlier gesture cannot take over this
        // one.
        intercepting = false;
        velocityTracker.addMovement(event);

        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN: {
            float x = event.getX();
            float y = event.getY();
            touchedView = getItemAt((int) x, (int) y);
            // Has Menu && In Swipe Area
            if (hasMenu(touchedView) && isInSwipeArea(touchedView, x, y)) {
                touchState = STATE_TOUCH;
                downX = x;
                downY = y;
                // Intercepting keeps the row's children from getting the press. The super call
                // lets the list record the touch, but its result is dropped, so the event is
                // reported as handled.
                intercepting = true;
                super.dispatchTouchEvent(event);
            } else {
                intercepting = false;
                value = super.dispatchTouchEvent(event);
            }
            break;
        }

        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL: {
            // A finished swipe is not passed to the list, so no click or scroll release fires for
            // it.
            if (touchState == STATE_SWIPE) {
                finishSwipe(touchedView, event);
                intercepting = true;
            } else {
                float x = event.getX();
                float y = event.getY();
                if (!hasMenu(touchedView)) {
                    intercepting = false;
                } else if (Math.abs(x - downX) < touchSlop
                        && Math.abs(y - downY) < touchSlop
                        && isInSwipeArea(touchedView, x, y)) {
                    // A still tap inside the swipe area is clicked here, because intercepting
                    // keeps the children from seeing it; the id passed is 0.
                    performItemClick(touchedView,
                            pointToPosition((int) x, (int) y), 0);
                    intercepting = true;
                    // The list gets a cancel so that its own tap handling does not click again.
                    event = MotionEvent.obtain(event);
                    event.setAction(MotionEvent.ACTION_CANCEL);
                } else {
                    intercepting = false;
                }
                touchState = STATE_NONE;
                velocityTracker.clear();
                value = super.dispatchTouchEvent(event);
            }
            break;
        }

        case MotionEvent.ACTION_MOVE:
            switch (touchState) {
            case STATE_TOUCH: {
                float x = event.getX();
                float y = event.getY();
                // The touch becomes a swipe only when horizontal movement passes the slop while
                // vertical movement stays under it; any other move goes to the list, which may
                // scroll.
                if (Math.abs(x - downX) > touchSlop
                        && Math.abs(y - downY) < touchSlop) {
                    touchState = STATE_SWIPE;
                    // Stops ancestors from taking the gesture once the row is being swiped.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    // The anchor is reset so the margin follows only movement made after the swipe
                    // starts.
                    downX = x;
                    downY = y;
                    intercepting = true;
                } else {
                    intercepting = false;
                    value = super.dispatchTouchEvent(event);
                }
                break;
            }

            case STATE_SWIPE: {
                float x = event.getX();
                float moveX = x - downX;
                float oldMargin = getItemMargin(touchedView);
                // Clamped between the maximum and 0: with a margin of -40, moveX of -70 and a
                // maximum of -90, this gives max(-110, -90) = -90.
                float newMargin = Math.min(0,
                        Math.max(moveX + oldMargin, getMaxMargin(touchedView)));

                // downX moves only when the margin changed, so a drag that goes past a limit and
                // comes back is measured from the last point that was applied.
                if (newMargin != oldMargin) {
                    downX = x;
                    downY = event.getY();
                    setItemMargin(touchedView, (int) newMargin);
                }

                intercepting = true;
                break;
            }

            // In NONE state the move goes to the list unchanged.
            default: {
                value = super.dispatchTouchEvent(event);
                break;
            }
            }

            break;

        // Other actions, such as extra pointers going down or up, are not passed to the list and
        // are reported as handled.
        default: {
            break;
        }
        }

        return value;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        ViewConfiguration config = ViewConfiguration.get(getContext());
        // Slop distance in pixels, scaled for this display.
        touchSlop = config.getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return intercepting ? true : super.onInterceptTouchEvent(event);
    }

}
