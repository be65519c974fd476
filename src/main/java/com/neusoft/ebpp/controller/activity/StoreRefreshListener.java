/*
 * Forwards a pull-to-refresh request to the store activity's refreshStores method. It keeps no
 * state of its own.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.controller.views.RefreshListener;

/**
 * 下拉侦听器要求返回列表时的响应监听器。
 *
 */
class StoreRefreshListener implements RefreshListener{

	final StoreActivity activity;
	/**
	 * 输出需要使用的商户活动对象。
	 * 
	 * @param activity 商户活动。
	 */
	StoreRefreshListener(StoreActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 刷新商户列表。
	 */
	@Override
	public void onRefresh() {
		activity.refreshStores();
	}
}
