/*
 * Caches the child views of one coupon row so CouponAdapter can refill a recycled row without new
 * lookups.
 */
package com.neusoft.ebpp.controller.adapter;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class CouponViewHolder {

	TextView amountView, nameView, endDateView, startDateView, statusView, toView;

	ImageView lineView, rebateView;
	
	LinearLayout iconLayout;
	
	final CouponAdapter adapter;
	
	 CouponViewHolder(CouponAdapter adapter) {
		 this.adapter = adapter;
	 }

}
