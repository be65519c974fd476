/*
 * Feeds the province wheel a fixed one-entry list; the base adapter builds each row view and takes
 * its text from getItemText.
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.ebpp.customize.wheel.adapters.AbstractWheelAdapter;

class ProvinceWheelAdapter extends AbstractWheelAdapter {
	final WheelPickerDialog dialog;
	/**
	 * Row order must match the first index of the city table built in
	 * WheelPickerDialog.setupWheels.
	 */
	private String[] provinces = new String[] { "上海市" };

	protected ProvinceWheelAdapter(WheelPickerDialog dialog, Context context) {
		super(context);
		this.dialog = dialog;
	}

	@Override
	public int getItemsCount() {
		return provinces.length;
	}

	@Override
	public View getItem(int index, View cachedView, ViewGroup parent) {
		View view = super.getItem(index, cachedView, parent);
		return view;
	}

	@Override
	protected CharSequence getItemText(int index) {
		return provinces[index];
	}
}
