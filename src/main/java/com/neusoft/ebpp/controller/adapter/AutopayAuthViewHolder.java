/*
 * Caches the icon, name, number and organization views of one AutopayAuthAdapter row, plus a
 * reference to that adapter.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AutopayAuthViewHolder {
	final AutopayAuthAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView numberView;
	TextView orgView;
	
	AutopayAuthViewHolder(AutopayAuthAdapter autopayAuthAdapter){
		this.adapter = autopayAuthAdapter;
	}
}
