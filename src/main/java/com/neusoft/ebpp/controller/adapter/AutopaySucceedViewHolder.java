package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the views of one successful bill row.
 */
class AutopaySucceedViewHolder {
	final AutopaySucceedAdapter adapter;
	TextView  nameView;
	TextView  orgView;
	TextView  amountView;
	TextView  otherView;
	ImageView iconView;
	
	AutopaySucceedViewHolder(AutopaySucceedAdapter adapter){
		this.adapter = adapter;
	}
	
}
