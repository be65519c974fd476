package com.neusoft.ebpp.controller.adapter;

import android.widget.TextView;

/**
 * The Class MessageViewHolder.
 */
class MessageViewHolder {
	
	/**
	 * Filled once per inflated row and reused through the view tag.
	 */
	TextView titleView, descView, dateView;
	
	final MessageAdapter adapter;
	
	/**
	 * Instantiates a new message view holder.
	 *
	 * @param adapter the adapter
	 */
	 MessageViewHolder(MessageAdapter adapter) {
		 this.adapter = adapter;
	 }

}
