/*
 * On success, turns off StoreActivity's shared static cache flag and then reloads stores. The flag
 * is set first so that the reload runs with the cache off.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.DetailCallback;

/**
 * 完成后停用缓存并重新加载商户列表的响应监听器。
 *
 */
class StoreResetListener implements DetailCallback{

	final StoreActivity activity;
	
	/**
	 * 输出需要使用的商户活动。
	 * 
	 * @param activity 商户活动。
	 */
	StoreResetListener(StoreActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 完成时的响应。
	 */
	@Override
	public void onSuccess() {
		StoreActivity.useCache = false;
		activity.loadStores();
	}
}
