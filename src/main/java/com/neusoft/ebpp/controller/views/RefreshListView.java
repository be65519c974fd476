/*
 * Adds pull-to-refresh and an optional load-more footer to a ListView. setListeners creates the
 * header only for a non-null refresh listener and the footer only for a non-null load-more
 * listener, so the head and foot methods depend on that call first. The header stays hidden by a
 * negative top padding equal to its height, and dragging down from the top reduces that padding.
 * Touch handling moves the state from normal to pull to release. Lifting the finger in release
 * state shows the spinner and calls onRefresh, and the header then stays in the refreshing state
 * until cancelRefresh restores it.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.utils.LogUtils;

public class RefreshListView extends ListView implements AbsListView.OnScrollListener {

	private BillChangeListener onRefreshListener;

	private LinearLayout headView;
	private ImageView arrowImage;
	private TextView statusText;
	private ImageView progressImage;
	private float startY;
	/**
	 * Updated on every scroll callback; pull gestures are tracked only while the first visible
	 * item is 0.
	 */
	private boolean isAtTop = false;
	private boolean refreshEnabled = false;

	private RelativeLayout footView;
	private Button loadMoreButton;
	private LinearLayout refreshingLayout;

	private int headHeight;

	public static final int STATE_NORMAL = 0;
	public static final int STATE_PULL = 1;
	public static final int STATE_RELEASE = 2;
	public static final int STATE_REFRESHING = 3;
	private int state = STATE_NORMAL;

	public RefreshListView(Context context) {
		super(context);
		initListener();
	}

	public RefreshListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initListener();
	}

	private void initListener() {
		setOnScrollListener(this);
	}

	private void initHeadView() {
		// Guards against adding a second header if setListeners is called again.
		if (headView != null) {
			return;
		}
		headView = (LinearLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.refresh_list_head, null);
		// A 50 dp header is 100 px at density 2, and the padding of minus that height keeps the
		// header above the visible area.
		headHeight = (int) (50 * getResources().getDisplayMetrics().density);
		headView.setPadding(0, -1 * headHeight, 0, 0);
		arrowImage = (ImageView) headView.findViewById(R.id.img_arrow);
		statusText = (TextView) headView.findViewById(R.id.text_status);
		progressImage = (ImageView) headView.findViewById(R.id.img_progress);
		addHeaderView(headView);
	}

	private void setDragToRefreshState() {
		arrowImage.setVisibility(View.VISIBLE);
		progressImage.setVisibility(View.GONE);
		arrowImage.setImageResource(R.drawable.refresh_arrow);
		statusText.setText(R.string.drag_to_refresh);
		state = STATE_PULL;
	}

	private void setReleaseToRefreshState() {
		arrowImage.setVisibility(View.VISIBLE);
		progressImage.setVisibility(View.GONE);
		arrowImage.setImageResource(R.drawable.release_arrow);
		statusText.setText(R.string.release_to_refresh);
		state = STATE_RELEASE;
	}

	private void restoreHeadView() {
		arrowImage.setVisibility(View.VISIBLE);
		progressImage.setVisibility(View.GONE);
		arrowImage.setImageResource(R.drawable.refresh_arrow);
		statusText.setText(R.string.drag_to_refresh);
		state = STATE_NORMAL;
		// Puts back the negative padding so the header slides out of view again.
		headView.setPadding(0, -1 * headHeight, 0, 0);
	}

	private void initFootView() {
		if (footView != null) {
			return;
		}
		// The footer is only inflated here; it becomes visible after addFootView attaches it.
		footView = (RelativeLayout) LayoutInflater.from(getContext()).inflate(
				R.layout.refresh_list_foot, null);
		loadMoreButton = (Button) footView.findViewById(R.id.btn_add_more);
		refreshingLayout = (LinearLayout) footView
				.findViewById(R.id.layout_refreshing);
		// The load-more button's clicks go to RetryClickListener, which holds this list.
		loadMoreButton.setOnClickListener(new RetryClickListener(this));
	}
	
	private void setHeadViewPadding(float touchY) {
		// Only a downward drag changes the padding. The header shows half the drag distance, so
		// with a 100 px header, a 150 px drag gives a padding of 75 - 100 = -25.
		if (startY<touchY) {
			setSelection(0);
			int topPadding = (int) ((touchY - startY)/2);
			LogUtils.log("startY:"+startY+",touchY:"+touchY+",distance:"+topPadding);
			headView.setPadding(0, topPadding + -1*headHeight, 0, 0);
		}
	}

	public void showRefreshing() {
		arrowImage.setVisibility(View.GONE);
		progressImage.setVisibility(View.VISIBLE);
		statusText.setText(R.string.refreshing);
		state = STATE_REFRESHING;
		// Zero padding shows the whole header while the refresh is in progress.
		headView.setPadding(0, 0, 0, 0);
	}

	public void setListeners(BillChangeListener onRefreshListener,
			ActionListener onLoadMoreListener) {
		this.onRefreshListener = onRefreshListener;
		if (onRefreshListener != null) {
			refreshEnabled = true;
			initHeadView();
		}
		this.loadMoreListener = onLoadMoreListener;
		if (loadMoreListener != null) {
			initFootView();
		}
	}

	public void cancelRefresh() {
		restoreHeadView();
	}

	public void showLoadingFooter() {
		loadMoreButton.setVisibility(View.GONE);
		refreshingLayout.setVisibility(View.VISIBLE);
	}

	public void showLoadMoreButton() {
		loadMoreButton.setVisibility(View.VISIBLE);
		refreshingLayout.setVisibility(View.GONE);
	}

	ActionListener loadMoreListener;

	public void removeFootView() {
		// Removes the footer only when at least one footer is attached.
		if (getFooterViewsCount() > 0) {
			removeFooterView(footView);
		}
	}
	
	public void addFootView() {
		// Attaches the footer only when no footer is attached and the footer was created by
		// setListeners.
		if (getFooterViewsCount() == 0 && footView != null) {
			addFooterView(footView);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		if (firstVisibleItem == 0) {
			isAtTop = true;
		} else {
			isAtTop = false;
		}
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {

	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (isAtTop && refreshEnabled) {
			float touchY = ev.getY();
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				// The start point is recorded only in normal state, so a touch during a refresh
				// does not move the drag origin.
				if (state == STATE_NORMAL) {
					startY = touchY;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				// Lifting or cancelling before the release threshold snaps the header back without
				// refreshing.
				if (state == STATE_PULL) {
					restoreHeadView();
				}
				if (state == STATE_RELEASE) {
					showRefreshing();
					if (onRefreshListener != null) {
						onRefreshListener.onRefresh();
					}
				}
				break;
			case MotionEvent.ACTION_MOVE:
				// These checks run one after another, so a single move event can enter pull state
				// and then also run the pull checks.
				if (state == STATE_NORMAL && startY < touchY) {
					setDragToRefreshState();
					setHeadViewPadding(touchY);
				}
				if (state == STATE_PULL) {
					// The release threshold is three header heights of finger travel; with a 100
					// px header that is 300 px, where the visible padding reaches 150 - 100 = 50.
					if (startY + headHeight * 3 < touchY) {
						setReleaseToRefreshState();
					}
					setHeadViewPadding(touchY);
				}
				if (state == STATE_RELEASE) {
					if (startY + headHeight * 3 > touchY) {
						setDragToRefreshState();
					}
					setHeadViewPadding(touchY);
				}
				break;
			}
		}
		// The event is always passed on, so the list still scrolls and handles clicks normally
		// during a pull.
		return super.onTouchEvent(ev);
	}

}
