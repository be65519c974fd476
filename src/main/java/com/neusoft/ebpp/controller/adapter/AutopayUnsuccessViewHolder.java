/*
 * Caches the name, organization, amount, other, icon and arrow views of one
 * AutopayUnsuccessAdapter row, with a reference to it.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AutopayUnsuccessViewHolder {
	final AutopayUnsuccessAdapter adapter;
	TextView  nameView;
	TextView  orgView;
	TextView  amountView;
	TextView  otherView;
	ImageView iconView;
	ImageView arrowView;
	
	AutopayUnsuccessViewHolder(AutopayUnsuccessAdapter autopayUnsuccessAdapter){
		this.adapter = autopayUnsuccessAdapter;
	}
	
}
