/*
 * Caches the icon, name, number and organization views of one bill row built by
 * AutopayExpandableAdapter, with a reference to it.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AutopayExpandableViewHolder {
	final AutopayExpandableAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView numberView;
	TextView orgView;

	AutopayExpandableViewHolder(AutopayExpandableAdapter bindSubAccountAdapter) {
		this.adapter = bindSubAccountAdapter;
	}
}
