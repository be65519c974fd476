/*
 * Switches the store screen between its list and its reminder layout after the adapter filters
 * stores. When stores remain, the list shows and the reminder is gone; otherwise it is the
 * reverse, so exactly one of them is visible.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.controller.adapter.FilterResultListener;

/**
 * 适配器在过滤商户列表后是否没有剩余表项的响应接口。
 *
 */
class StoreEmptyStateListener implements FilterResultListener{

	final StoreActivity activity;
	/**
	 * 构造函数。指定活动。
	 * 
	 * @param activity 显示商户列表的活动对象。
	 */
	StoreEmptyStateListener(StoreActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 实现过滤商户列表的结果通知。
	 * @param hasStore true为过滤后仍有商户可显示。
	 * false为过滤后没有商户。
	 */
	@Override
	public void onFilterResult(boolean hasStore) {
		if(hasStore){
			activity.remindLayout.setVisibility(View.GONE);
			activity.storeList.setVisibility(View.VISIBLE);
		}else{
			activity.remindLayout.setVisibility(View.VISIBLE);
			activity.storeList.setVisibility(View.GONE);
		}
	}
}
