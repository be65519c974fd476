/*
 * Shows a bottom popup with a province wheel and a dependent city wheel. It also holds an optional
 * message, extra content views, and two buttons that callers label and wire to
 * DialogButtonListener callbacks. The view tree and the wheels are built once in the constructor
 * from a fixed one-province, one-city table. Province changes refill the city wheel through
 * ProvinceWheelListener, or through CityWheelListener once a drag ends, and the scrolling field
 * decides which of the two acts. Button clicks only pass this dialog to the listener, and closing
 * is left to dismiss().
 */
package com.neusoft.ebpp.customize;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.wheel.WheelView;
import com.neusoft.ebpp.customize.wheel.adapters.ArrayWheelAdapter;

public class WheelPickerDialog implements View.OnClickListener {
	private Context context;
	private LinearLayout container;
	private TextView messageView;
	private Button negativeButton, positiveButton;
	private PopupWindow popup;
	private DialogButtonListener negativeListener, positiveListener;

	/**
	 * CityWheelListener sets this while the province wheel is dragged, and ProvinceWheelListener
	 * reads it to skip refreshes until the drag ends.
	 */
	boolean scrolling = false;



	public WheelPickerDialog(Context context) {
		this.context = context;
		initView();
	}

	/**
	 * Replaces the wheel's adapter with row i of the table and selects its middle entry: 5 cities
	 * select index 2, and one city selects index 0. i must be a valid row index.
	 */
	final void setupWheel(WheelView wheel, String[][] Ctv, int i) {
		wheel.setViewAdapter(new ArrayWheelAdapter<String>(context, Ctv[i]));
		wheel.setCurrentItem(Ctv[i].length / 2);
	}

	private void initView() {
		LinearLayout popupRoot = (LinearLayout) LayoutInflater.from(context)
				.inflate(R.layout.layout_province_city_wheel, null);
		popup = new PopupWindow(popupRoot,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.FILL_PARENT);
		popup.setBackgroundDrawable(new ColorDrawable());
		popup.setOutsideTouchable(false);
		popup.setFocusable(true);
		popup.setAnimationStyle(R.style.dialog_alpha_style);
		container = (LinearLayout) popupRoot
				.findViewById(R.id.layout_container);
		messageView = (TextView) popupRoot.findViewById(R.id.text_message);

		positiveButton = (Button) popupRoot.findViewById(R.id.btn_positive);
		positiveButton.setOnClickListener(this);

		negativeButton = (Button) popupRoot.findViewById(R.id.btn_negative);
		negativeButton.setOnClickListener(this);

		setupWheels(popupRoot);
	}

	private void setupWheels(View view) {
		WheelView province = (WheelView) view.findViewById(R.id.province);
		province.setWheelForeground(R.drawable.fg_wheel);
		province.setWheelBackground(R.color.province_bg);
		province.setVisibleItems(5);
		ProvinceWheelAdapter provinceWheelAdapter = new ProvinceWheelAdapter(
				this, context);
		province.setViewAdapter(provinceWheelAdapter);
		// Row i holds the cities for province row i, so this table and ProvinceWheelAdapter's list
		// must keep the same length and order.
		String cities[][] = new String[][] { { "上海市" } };
		final WheelView city = (WheelView) view.findViewById(R.id.city);
		city.setWheelForeground(R.drawable.fg_wheel);
		city.setWheelBackground(R.color.province_bg);
		city.setVisibleItems(3);
		ProvinceWheelListener provinceListener = new ProvinceWheelListener(
				this, city, cities);
		province.addChangingListener(provinceListener);
		province
				.addScrollingListener(new CityWheelListener(this, city, cities, province));

		province.setCurrentItem(0);
		// Fills the city wheel explicitly for province row 0, so it has content before any
		// province change.
		setupWheel(city, cities, 0);
	}

	public void dismiss() {
		if (popup != null && popup.isShowing()) {
			popup.dismiss();
		}
	}

	public void showMessage(int message) {
		showMessage(context.getString(message));
	}

	public void setPositiveButton(int id, DialogButtonListener l) {
		setPositiveButton(context.getString(id), l);
	}

	/**
	 * 显示dialog
	 * 
	 * @param v
	 * */
	public void show(View v) {
		popup.showAtLocation(v, Gravity.BOTTOM, 0, 0);
	}

	public void showMessage(String message) {
		messageView.setVisibility(View.VISIBLE);
		messageView.setText(message);
	}

	public void setPositiveButton(String text, DialogButtonListener l) {
		positiveListener = l;
		// The button becomes visible once configured; while no listener is set, its clicks do
		// nothing.
		positiveButton.setVisibility(View.VISIBLE);
		positiveButton.setText(text);
	}

	public void setNegativeButton(int id, DialogButtonListener l) {
		setNegativeButton(context.getString(id), l);
	}

	public void addContentView(View view) {
		container.addView(view);
	}

	public void setNegativeButton(String text, DialogButtonListener l) {
		negativeListener = l;
		negativeButton.setVisibility(View.VISIBLE);
		negativeButton.setText(text);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_positive:
			if (positiveListener != null) {
				positiveListener.onButtonClick(this);
			}
			break;

		case R.id.btn_negative:
			if (negativeListener != null) {
				negativeListener.onButtonClick(this);
			}
			break;

		default:
			break;
		}
	}
}
