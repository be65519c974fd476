/*
 * Holds the child views of one coupon row so CouponListAdapter can restyle a recycled row without
 * looking them up again.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CouponListViewHolder {

	TextView amountView, nameView, endDateView, startDateView, statusView, toView;

	ImageView lineView, rebateView;
	
	LinearLayout iconLayout;
	
	final CouponListAdapter adapter;
	
	 CouponListViewHolder(CouponListAdapter adapter) {
		 this.adapter = adapter;
	 }

}
