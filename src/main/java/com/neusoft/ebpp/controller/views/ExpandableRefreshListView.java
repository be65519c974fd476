/*
 * Adds pull-to-refresh and a load-more footer to an ExpandableListView. While the first row is
 * visible and a reload listener is set, downward drags step through IDLE, PULL, RELEASE and
 * REFRESHING, revealing the header by shrinking its negative top padding. Releasing past the
 * threshold calls reload, and the caller must later call finishRefresh to hide the header and
 * accept new pulls. The footer exists only when setListeners gets a Refreshable, and the caller
 * shows, hides, attaches and detaches it.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;

public class ExpandableRefreshListView extends ExpandableListView implements
		AbsListView.OnScrollListener {
	private LinearLayout headerView;
    private RelativeLayout footerView;
	private TextView headerTitle;
	private ImageView headerArrow;
	private ImageView headerProgress;
	 private Button loadMoreButton;
	    private LinearLayout loadingLayout;
	private int headerHeight;
	/**
	 * Holds one of the four STATE constants; a new pull can only start from STATE_IDLE.
	 */
	private int state = STATE_IDLE;

	public static final int STATE_IDLE = 0;
	public static final int STATE_PULL = 1;
	public static final int STATE_RELEASE = 2;
	public static final int STATE_REFRESHING = 3;

	private float startY;
	/**
	 * Set by onScroll whenever the first visible position is 0; touches only drive the header
	 * while it is true.
	 */
	private boolean atTop = false;
	private boolean refreshEnabled = false;

	private Reloadable refreshListener;
	Refreshable loadMoreListener;

	public ExpandableRefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setupScrollListener();
	}

	public ExpandableRefreshListView(Context context) {
		super(context);
		setupScrollListener();
	}

	private void setupScrollListener() {
		this.setOnScrollListener(this);
	}

	/**
	 * 初始化头部下拉布局
	 */
	private void initHeader() {
		// Inflates the header only once. Its height is 50 dp in pixels, 150 at density 3, and a
		// top padding of minus that height hides it above the list.
		if (headerView != null) {
			return;
		}
		headerView = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.refresh_list_head, null);
		DisplayMetrics dm = getResources().getDisplayMetrics();
		headerHeight = (int) (50 * dm.density);
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
		headerArrow = (ImageView) headerView.findViewById(R.id.img_arrow);
		headerTitle = (TextView) headerView.findViewById(R.id.text_status);
		headerProgress = (ImageView) headerView.findViewById(R.id.img_progress);

		// On older Android versions addHeaderView must precede setting an adapter, so setListeners
		// should be called first.
		if (getHeaderViewsCount() == 0) {
			addHeaderView(headerView);
		}
	}

	private void setDragState() {
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerArrow.setImageResource(R.drawable.refresh_arrow);
		headerTitle.setText(R.string.drag_to_refresh);
		state = STATE_PULL;
	}

	private void setReleaseState() {
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerArrow.setImageResource(R.drawable.release_arrow);
		headerTitle.setText(R.string.release_to_refresh);
		state = STATE_RELEASE;
	}

	private void resetHeader() {
		headerArrow.setVisibility(View.VISIBLE);
		headerProgress.setVisibility(View.GONE);
		headerArrow.setImageResource(R.drawable.refresh_arrow);
		headerTitle.setText(R.string.drag_to_refresh);
		state = STATE_IDLE;
		headerView.setPadding(0, -1 * headerHeight, 0, 0);
	}

	/**
	 * Inflates the footer without attaching it; addFooter attaches it later.
	 */
	private void initFooter() {
		  footerView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(
	                R.layout.refresh_list_foot, null);
	        loadMoreButton = (Button) footerView.findViewById(R.id.btn_add_more);
	        loadingLayout = (LinearLayout) footerView.findViewById(R.id.layout_refreshing);
	        loadMoreButton.setOnClickListener(new ExpandableRefreshClickListener(this));
	}

	

	/**
	 * Reveals the header by half the drag distance: startY 100 and touchY 400 give padding 150,
	 * which with a 150-pixel header brings the top padding to 0. setSelection(0) keeps the list at
	 * its first row.
	 */
	private void setHeadViewPadding(float touchY) {
		if (startY < touchY) {
			setSelection(0);
			int padding = (int) ((touchY - startY) / 2);
			Log.d("", "startY:" + startY + ",touchY:" + touchY + ",distance:"
					+ padding);
			headerView.setPadding(0, -1 * headerHeight + padding, 0, 0);
		}
	}

	/**
	 * Shows the spinner and the whole header; it stays until finishRefresh.
	 */
	public void setRefreshingState() {
		headerArrow.setVisibility(View.GONE);
		headerProgress.setVisibility(View.VISIBLE);
		headerTitle.setText(R.string.refreshing);
		state = STATE_REFRESHING;
		headerView.setPadding(0, 0, 0, 0);
	}

	/**
	 * A null Reloadable leaves pull-to-refresh off; a null Refreshable leaves the footer
	 * uninflated, so showLoadingMore and showLoadMoreButton need a non-null one first.
	 */
	public void setListeners(Reloadable l, Refreshable lm) {
		this.refreshListener = l;
		if (l != null) {
			refreshEnabled = true;
			initHeader();
		}
		this.loadMoreListener = lm;
		if(lm != null){
			initFooter();
		}
	}

	/**
	 * Without this call the state stays REFRESHING and later drags are ignored.
	 */
	public void finishRefresh() {
		resetHeader();
	}
	public void showLoadingMore(){
        loadMoreButton.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.VISIBLE);
    }
	public void showLoadMoreButton(){
        loadMoreButton.setVisibility(View.VISIBLE);
        loadingLayout.setVisibility(View.GONE);
    }
	public void removeFooter(){
        if(this.getFooterViewsCount() > 0)
        removeFooterView(footerView);
    }
	public void addFooter(){
        if(this.getFooterViewsCount() == 0 && footerView != null)
        addFooterView(footerView);
    }

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			// 第一个item，滑动到最上面的时候
			atTop = true;
		} else {
			atTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
	}

	/**
	 * Moving more than three header heights below startY, 450 pixels for a 150-pixel header,
	 * switches PULL to RELEASE, and moving back above it returns to PULL. The checks run in
	 * sequence, so one move can go from IDLE to PULL and be handled as PULL at once. Lifting or
	 * cancelling in PULL resets, in RELEASE starts the refresh; the event always reaches the list
	 * afterwards.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (atTop && refreshEnabled) {
			float touchY = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				if (state == STATE_IDLE) {
					startY = touchY;
				}
				break;
			case MotionEvent.ACTION_MOVE:
				if (state == STATE_IDLE) {
					if (startY < touchY) {
						setDragState();
						setHeadViewPadding(touchY);
					}
				}

				if (state == STATE_PULL) {
					if (startY + headerHeight * 3 < touchY) {
						setReleaseState();
					}
					setHeadViewPadding(touchY);
				}

				if (state == STATE_RELEASE) {
					if (startY + headerHeight * 3 > touchY) {
						setDragState();
					}
					setHeadViewPadding(touchY);
				}
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				if (state == STATE_PULL) {
					resetHeader();
				}

				if (state == STATE_RELEASE) {
					setRefreshingState();
					if (refreshListener != null) {
						refreshListener.reload();
					}
				}
				break;
			}
		}
		return super.onTouchEvent(event);
	}
}
