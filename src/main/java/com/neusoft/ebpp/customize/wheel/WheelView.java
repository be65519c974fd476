/*
 * Turns touch gestures into a vertical offset that steps through an adapter's items, and draws the
 * nearby items around the middle. Drags go straight to doScroll, while a fling or a release runs
 * the Scroller through the animation runnable, which feeds the same doScroll and ends in justify
 * or finishScrolling. scrollingOffset and currentItem are the shared state: doScroll keeps the
 * offset near zero by moving the current item, and onDraw places every item from both. Item views
 * are cached per index, and the item height is measured once from item 0.
 */
package com.neusoft.ebpp.customize.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel: shows visibleItems items of its adapter with the current one in the
 * middle, under the foreground drawable. Dragging or flinging moves the items; on release the
 * wheel settles on the nearest item. Changing listeners hear every change of the current item,
 * scrolling listeners the start and the end of a user scroll.
 */
public class WheelView extends View {

	/**
	 * Number of item rows used until setVisibleItems is called; onMeasure multiplies it by the
	 * item height.
	 */
	private static final int DEFAULT_VISIBLE_ITEMS = 5;
	/**
	 * Milliseconds that justify takes to slide the leftover offset back to zero.
	 */
	private static final int SETTLE_DURATION = 200;

	private AbstractWheelAdapter viewAdapter;
	private int currentItem;
	private int visibleItems = DEFAULT_VISIBLE_ITEMS;
	/**
	 * Cached height of item 0, measured lazily by getItemHeight; 0 means not yet measured or no
	 * items, and setViewAdapter resets it.
	 */
	private int itemHeight;
	private Drawable centerDrawable;

	/** How far the items are moved from their rest position, in pixels (down is positive). */
	private int scrollingOffset;
	/**
	 * True from the first onScrollingStarted until the matching onScrollingFinished, so each is
	 * sent once per gesture however many scroll events arrive.
	 */
	private boolean scrollingPerformed;
	/**
	 * Scroller position already applied; the animation passes only the difference to doScroll, so
	 * it must be reset to 0 whenever the scroller restarts from 0.
	 */
	private int lastScrollY;
	private Scroller scroller;
	private GestureDetector gestureDetector;
	/**
	 * Views handed back to the adapter as cachedView, keyed by item index.
	 */
	private final SparseArray<View> itemViews = new SparseArray<View>();

	private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
	private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

	public WheelView(Context context) {
		super(context);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public WheelView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		scroller = new Scroller(context);
		gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
			@Override
			public boolean onDown(MotionEvent e) {
				// Touching the wheel stops a running fling or settle, so the finger takes over
				// from the current offset.
				scroller.forceFinished(true);
				return true;
			}

			@Override
			public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
				startScrolling();
				// distanceY is the previous position minus the new one, so it is negated: a finger
				// moving down gives a positive delta, which moves the items down.
				doScroll((int) -distanceY);
				return true;
			}

			@Override
			public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
				startScrolling();
				// The fling starts at 0, so the animation's deltas must be counted from 0 as well.
				lastScrollY = 0;
				scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x3FFFFFFF, 0x3FFFFFFF);
				postOnAnimation(animation);
				return true;
			}
		});
	}

	/** Moves the items on while the scroller runs, then settles on the nearest item. */
	private final Runnable animation = new Runnable() {
		@Override
		public void run() {
			boolean more = scroller.computeScrollOffset();
			int currY = scroller.getCurrY();
			// Scroller positions are absolute from its start, so only the change since the last
			// frame is passed on; for example, currY 30 after 12 gives doScroll(18).
			int delta = currY - lastScrollY;
			lastScrollY = currY;
			if (delta != 0) {
				doScroll(delta);
			}
			// While the scroller runs, the next frame is posted. Once it stops, a leftover offset
			// starts a settle that posts this runnable again, and only a zero offset ends the
			// scroll.
			if (more && !scroller.isFinished()) {
				postOnAnimation(this);
			} else if (scrollingOffset != 0) {
				justify();
			} else {
				finishScrolling();
			}
		}
	};

	public void setViewAdapter(AbstractWheelAdapter adapter) {
		this.viewAdapter = adapter;
		itemViews.clear();
		// Dropping the cached height makes getItemHeight measure item 0 of the new adapter.
		itemHeight = 0;
		scrollingOffset = 0;
		// The current item is clamped to the new adapter's last index (0 when it is empty) by
		// plain assignment, so no changing listener hears of it.
		if (adapter != null && currentItem >= adapter.getItemsCount()) {
			currentItem = Math.max(0, adapter.getItemsCount() - 1);
		}
		requestLayout();
		invalidate();
	}

	public AbstractWheelAdapter getViewAdapter() {
		return viewAdapter;
	}

	public int getCurrentItem() {
		return currentItem;
	}

	/**
	 * Selects the item; an index outside the adapter is ignored.
	 */
	public void setCurrentItem(int index) {
		if (viewAdapter == null || index < 0 || index >= viewAdapter.getItemsCount()) {
			return;
		}
		// Any part-scrolled offset is dropped so the new item is drawn exactly in the middle;
		// listeners hear of it only if the index differs.
		scrollingOffset = 0;
		changeCurrentItem(index);
		invalidate();
	}

	public void setVisibleItems(int count) {
		visibleItems = count;
		requestLayout();
	}

	/** Drawable laid over the middle (current) item. */
	public void setWheelForeground(int resource) {
		centerDrawable = getContext().getResources().getDrawable(resource);
		invalidate();
	}

	public void setWheelBackground(int resource) {
		setBackgroundResource(resource);
	}

	public void addChangingListener(OnWheelChangedListener listener) {
		changingListeners.add(listener);
	}

	public void addScrollingListener(OnWheelScrollListener listener) {
		scrollingListeners.add(listener);
	}

	/**
	 * Calls every changing listener with the old and new index, but only when the index really
	 * changes.
	 */
	private void changeCurrentItem(int index) {
		if (index == currentItem) {
			return;
		}
		int old = currentItem;
		currentItem = index;
		for (OnWheelChangedListener listener : changingListeners) {
			listener.onChanged(this, old, index);
		}
	}

	/**
	 * Reports the start only on the first call of a gesture; later calls do nothing until
	 * finishScrolling clears the flag.
	 */
	private void startScrolling() {
		if (!scrollingPerformed) {
			scrollingPerformed = true;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingStarted(this);
			}
		}
	}

	private void finishScrolling() {
		if (scrollingPerformed) {
			scrollingPerformed = false;
			for (OnWheelScrollListener listener : scrollingListeners) {
				listener.onScrollingFinished(this);
			}
		}
		invalidate();
	}

	/**
	 * Animates the offset from its current value to zero: the scroller moves from 0 by
	 * -scrollingOffset, so an offset of 12 becomes a 200 ms run to -12 whose deltas bring it back
	 * to 0.
	 */
	private void justify() {
		lastScrollY = 0;
		scroller.startScroll(0, 0, 0, -scrollingOffset, SETTLE_DURATION);
		postOnAnimation(animation);
	}

	/**
	 * Adds delta to the offset, turning every whole item height into a change of the current
	 * item; past the first or last item the offset stops at half an item.
	 */
	private void doScroll(int delta) {
		int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
		int height = getItemHeight();
		if (count == 0 || height == 0) {
			return;
		}
		scrollingOffset += delta;
		// Whole items crossed, rounded to the nearest. With 40 px items and current item 5, an
		// offset of 50 gives steps 1, item 4 and a remaining offset of 10, so a downward drag
		// shows earlier items.
		int steps = Math.round((float) scrollingOffset / height);
		int pos = currentItem - steps;
		// The item cannot pass the first or last index, so steps is cut to what is possible and
		// the rest stays in the offset: at item 0, an offset of 30 keeps steps 0 and offset 30.
		if (pos < 0) {
			steps = currentItem;
			pos = 0;
		} else if (pos >= count) {
			steps = currentItem - count + 1;
			pos = count - 1;
		}
		scrollingOffset -= steps * height;
		changeCurrentItem(pos);
		int limit = height / 2;
		// That leftover is capped at half an item and any fling stops, so the wheel cannot be
		// pulled further past an end; with 40 px items the 30 above becomes 20, which justify
		// later returns to 0.
		if ((pos == 0 && scrollingOffset > limit) || (pos == count - 1 && scrollingOffset < -limit)) {
			scrollingOffset = scrollingOffset > 0 ? limit : -limit;
			scroller.forceFinished(true);
		}
		invalidate();
	}

	private View getItemView(int index) {
		// The view cached for this index is passed back for reuse, and layout params are added
		// when the adapter leaves them null so the view can be measured.
		View view = viewAdapter.getView(index, itemViews.get(index), null);
		if (view.getLayoutParams() == null) {
			view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.WRAP_CONTENT));
		}
		itemViews.put(index, view);
		return view;
	}

	private int getItemHeight() {
		// Only item 0 is measured, with no size limit, and its height is used for every item. The
		// height stays 0 with no adapter or no items, which makes doScroll do nothing.
		if (itemHeight == 0 && viewAdapter != null && viewAdapter.getItemsCount() > 0) {
			View view = getItemView(0);
			view.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
					MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			itemHeight = view.getMeasuredHeight();
		}
		return itemHeight;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
		int height;
		// A fixed height is used as given. Otherwise the wheel asks for visibleItems item heights,
		// at least the minimum height and capped by an AT_MOST limit; 5 items of 40 px ask for
		// 200.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
			height = MeasureSpec.getSize(heightMeasureSpec);
		} else {
			height = Math.max(getItemHeight() * visibleItems, getSuggestedMinimumHeight());
			if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
				height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
			}
		}
		setMeasuredDimension(width, height);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int height = getItemHeight();
		int center = getHeight() / 2;
		if (height > 0) {
			int count = viewAdapter.getItemsCount();
			// One item beyond each visible half is drawn so items sliding in from an edge are
			// already there. With 5 visible items and current item 4, items 1 to 7 are drawn,
			// clipped to the adapter's range.
			int half = visibleItems / 2 + 1;
			int first = Math.max(0, currentItem - half);
			int last = Math.min(count - 1, currentItem + half);
			for (int i = first; i <= last; i++) {
				View view = getItemView(i);
				view.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
						MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
				view.layout(0, 0, getWidth(), height);
				canvas.save();
				// Each item sits at its distance from the current item plus the offset, centred on
				// the middle. In a 200 px view with 40 px items, item current+1 at offset 10
				// starts at y 100 - 20 + 40 + 10 = 130.
				canvas.translate(0, center - height / 2 + (i - currentItem) * height + scrollingOffset);
				view.draw(canvas);
				canvas.restore();
			}
		}
		if (centerDrawable != null) {
			// Without a measured item height, the band is the view height split into visibleItems
			// rows.
			int band = height > 0 ? height : getHeight() / visibleItems;
			centerDrawable.setBounds(0, center - band / 2, getWidth(), center + band / 2);
			centerDrawable.draw(canvas);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Touches are consumed even when the wheel is disabled or has no adapter, so they do not
		// reach views behind it.
		if (!isEnabled() || viewAdapter == null) {
			return true;
		}
		// A release the gesture detector did not handle as a fling ends the gesture here: a
		// part-scrolled wheel settles, otherwise the scroll is reported finished. A fling settles
		// through the animation instead.
		if (!gestureDetector.onTouchEvent(event)
				&& (event.getAction() == MotionEvent.ACTION_UP
						|| event.getAction() == MotionEvent.ACTION_CANCEL)) {
			if (scrollingOffset != 0) {
				justify();
			} else {
				finishScrolling();
			}
		}
		return true;
	}
}
