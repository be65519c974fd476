/*
 * ListView that adds pull-up-to-refresh at its end. Once a listener is set, a footer is added with
 * negative bottom padding so it starts hidden. Scroll callbacks note when the last row is visible
 * in a list of at least 30 rows. Only then do touch events move the footer through the normal,
 * pull and release states. Letting go in the release state shows the progress image and calls the
 * listener. The caller must call finishRefresh when loading ends to hide the footer again. Every
 * touch is still passed to ListView, so normal scrolling keeps working.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.LogUtils;

/**
 * 带上拉刷新的ListView
 */
public class RefreshMoreListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Footer states: NORMAL is hidden, PULL is dragged short of the threshold, RELEASE is past it,
     * and REFRESHING waits for finishRefresh.
     */
    public static final int STATE_NORMAL = 0;
    public static final int STATE_PULL = 1;
    public static final int STATE_RELEASE = 2;
    public static final int STATE_REFRESHING = 3;
    // 当前状态
    private int state = STATE_NORMAL;
    /**
     * Set only on a DOWN in NORMAL state, so a new press during a refresh does not move the
     * anchor.
     */
    private float startY; // 开始上拉时触屏点的Y轴坐标
    /**
     * Hidden footer height in pixels: 50dp times the display density, for example 150 at density
     * 3.0.
     */
    private int footPadding;
    private LinearLayout footView;
    private ImageView arrowImage;
    private ImageView progressImage;
    private TextView statusText;
    private RefreshListener refreshListener;
    /**
     * Both flags must be true for touches to move the footer; atBottom is recomputed on every
     * scroll callback.
     */
    private boolean atBottom = false;
    private boolean refreshEnabled = false;

    public RefreshMoreListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    public RefreshMoreListView(Context context) {
        super(context);
        initListener();
    }

    private void initListener() {
        setOnScrollListener(this);
    }

    private void initFootView() {
        // 只有在还没有footer时才添加
        if (footView != null)
            return;
        footView = (LinearLayout) LayoutInflater.from(getContext()).inflate(
                R.layout.refresh_list_foot_more, null);
        footPadding = (int) (getResources().getDisplayMetrics().density * 50);
        // Negative bottom padding equal to footPadding pushes the footer's content below the
        // list's edge.
        footView.setPadding(0, 0, 0, -1 * footPadding);
        arrowImage = (ImageView) footView.findViewById(R.id.img_arrow);
        statusText = (TextView) footView.findViewById(R.id.text_status);
        progressImage = (ImageView) footView.findViewById(R.id.img_progress);

        addFooterView(footView);
    }

    private void setPullState() {
        arrowImage.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.release_arrow);
        statusText.setText(R.string.drag_up_to_refresh);
        state = STATE_PULL;
    }

    private void setReleaseState() {
        arrowImage.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.refresh_arrow);
        statusText.setText(R.string.release_to_refresh);
        state = STATE_RELEASE;
    }

    private void setNormalState() {
        arrowImage.setVisibility(View.VISIBLE);
        progressImage.setVisibility(View.GONE);
        arrowImage.setImageResource(R.drawable.release_arrow);
        statusText.setText(R.string.drag_to_refresh);
        state = STATE_NORMAL;
        // Unlike the pull and release states, this also returns the footer to its hidden padding.
        footView.setPadding(0, 0, 0, -1 * footPadding);
    }

    private void setFootViewPadding(float touchy) {
        // Adds half of the finger's upward travel to the hidden padding: with footPadding 150 and
        // a 100px drag, the padding becomes -150 + 50 = -100. Moving below startY changes nothing.
        if (startY > touchy) {
            // Jumps to the end of the list so the growing footer stays on screen.
            setSelection(this.getAdapter().getCount());
            int footViewChange = (int) ((startY - touchy) / 2);
            LogUtils.debug("startY:" + startY + ",touchY:" + touchy + ",distance:"
                    + footViewChange);
            footView.setPadding(0, 0, 0, footViewChange + (-1 * footPadding));
        }
    }

    /**
     * Zero padding shows the whole footer with the progress image; it is public so callers can
     * show this state without a gesture.
     */
    public void setRefreshingState() {
        arrowImage.setVisibility(View.GONE);
        progressImage.setVisibility(View.VISIBLE);
        statusText.setText(R.string.refreshing);
        state = STATE_REFRESHING;
        footView.setPadding(0, 0, 0, 0);
    }

    /**
     * 恢复为初始状态
     */
    public void finishRefresh() {
        setNormalState();
    }

    @Override
    public void onScroll(AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        if (getAdapter() == null) {
            return;
        }
        // totalItemCount includes header and footer rows, so a list with fewer than 30 rows in
        // total never enables pull-up.
        if (firstVisibleItem + visibleItemCount == totalItemCount
                && totalItemCount > 0 && totalItemCount >= 30) {
            atBottom = true;
        } else {
            atBottom = false;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This only drives the footer; the event still reaches ListView afterwards in every case.
        if (atBottom && refreshEnabled) {
            float touchY = event.getY();
            switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                if (state == STATE_NORMAL)
                    startY = touchY;
                break;
            }
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP: {
                // Letting go before the threshold hides the footer. After setNormalState the state
                // is NORMAL, so the release check below cannot also fire.
                if (state == STATE_PULL)
                    setNormalState();

                if (state == STATE_RELEASE) {
                    setRefreshingState();
                    if (refreshListener != null)
                        refreshListener.onRefresh();
                }
                break;
            }
            case MotionEvent.ACTION_MOVE: {
                // The first upward move past the anchor enters PULL. The PULL check below then
                // runs in the same event, because the state has just changed.
                if (state == STATE_NORMAL && startY > touchY) {
                    setPullState();
                    setFootViewPadding(touchY);
                }
                if (state == STATE_PULL) {
                    // The threshold is three footer heights of drag: with footPadding 150, the
                    // finger must be more than 450px above startY.
                    if (startY > touchY + footPadding * 3)
                        setReleaseState();
                    setFootViewPadding(touchY);
                }
                if (state == STATE_RELEASE) {
                    // Moving back down within that distance returns to PULL; at exactly 450px
                    // neither check fires, so the current state is kept.
                    if (startY < touchY + footPadding * 3)
                        setPullState();
                    setFootViewPadding(touchY);
                }
                break;
            }
            }
        }
        return super.onTouchEvent(event);
    }

    /**
     * A null listener leaves refreshEnabled and the footer as they were; only a non-null listener
     * turns pull-up on.
     */
    public void setRefreshListener(RefreshListener listener) {
        refreshListener = listener;
        if (listener != null) {
            refreshEnabled = true;
            initFootView();
        }
    }
}
