/*
 * Caches the date, bill, amount and icon views of one TradingRecordAdapter row, with a reference
 * to it.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class TradingRecordViewHolder {
	final TradingRecordAdapter adapter;
	TextView 	dateView, billView, amountView;
	ImageView 	iconView;
	
	TradingRecordViewHolder(TradingRecordAdapter adapter){
		this.adapter = adapter;
	}
	
}
