/*
 * Caches the icon, name, detail and subtitle views of one ApplyAutopayBillAdapter row, with a
 * reference to that adapter.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AutopayItemHolder {
	final ApplyAutopayBillAdapter adapter;
	ImageView iconView;
	TextView nameView;
	TextView detailView;
	TextView subtitleView;
	
	AutopayItemHolder(ApplyAutopayBillAdapter applyAutopayBillAdapter){
		this.adapter = applyAutopayBillAdapter;
	}
}
