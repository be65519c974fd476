/*
 * Adapts a fixed array to the wheel; the item count is the array's length.
 */
package com.neusoft.ebpp.customize.wheel.adapters;

import android.content.Context;

/**
 * Wheel adapter over an array; each item shows its toString().
 */
public class ArrayWheelAdapter<T> extends AbstractWheelAdapter {

	private T[] items;

	public ArrayWheelAdapter(Context context, T[] items) {
		super(context);
		this.items = items;
	}

	@Override
	public int getItemsCount() {
		return items.length;
	}

	@Override
	public CharSequence getItemText(int index) {
		T item = items[index];
		// CharSequence items are returned as they are, keeping any styling, while other items are
		// turned into strings.
		return item instanceof CharSequence ? (CharSequence) item : item.toString();
	}
}
