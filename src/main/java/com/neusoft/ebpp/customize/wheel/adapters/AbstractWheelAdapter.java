package com.neusoft.ebpp.customize.wheel.adapters;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Gives the wheel one view per item showing getItemText(index). Without an item layout a centred
 * TextView is made; with one, the layout is inflated and the text goes into its text view (the
 * view with id itemTextResource, or the root when that id is 0).
 */
public abstract class AbstractWheelAdapter {

	protected Context context;
	protected int itemResource;
	protected int itemTextResource;

	protected AbstractWheelAdapter(Context context) {
		this(context, 0, 0);
	}

	protected AbstractWheelAdapter(Context context, int itemResource) {
		this(context, itemResource, 0);
	}

	protected AbstractWheelAdapter(Context context, int itemResource, int itemTextResource) {
		this.context = context;
		this.itemResource = itemResource;
		this.itemTextResource = itemTextResource;
	}

	/**
	 * May be 0; the wheel then draws no items and ignores scrolling.
	 */
	public abstract int getItemsCount();

	protected abstract CharSequence getItemText(int index);

	/**
	 * The view for one item; cachedView, when given, is reused.
	 */
	public View getItem(int index, View cachedView, ViewGroup parent) {
		// A reused view keeps its layout, and only its text is set again.
		View view = cachedView;
		if (view == null) {
			if (itemResource == 0) {
				TextView text = new TextView(context);
				text.setGravity(Gravity.CENTER);
				// The text size and the 12 px padding set the wheel's item height, because the
				// wheel measures item 0.
				text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
				text.setTextColor(Color.BLACK);
				text.setPadding(0, 12, 0, 12);
				view = text;
			} else {
				// attachToRoot is false. With the null parent the wheel passes, the root gets no
				// layout params.
				view = LayoutInflater.from(context).inflate(itemResource, parent, false);
			}
		}
		// The layout root, or the view with itemTextResource, must be a TextView, or this cast
		// throws.
		TextView textView = (TextView) (itemTextResource == 0 ? view : view.findViewById(itemTextResource));
		textView.setText(getItemText(index));
		return view;
	}

	/**
	 * What the wheel calls; it hands over to getItem.
	 */
	public View getView(int index, View cachedView, ViewGroup parent) {
		// Subclasses can override this to build other views; the wheel still calls only this
		// method.
		return getItem(index, cachedView, parent);
	}
}
