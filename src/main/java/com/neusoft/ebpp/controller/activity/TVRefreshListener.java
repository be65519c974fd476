/*
 * Completion callback that makes the TV activity reload its org list each time the awaited work
 * finishes. It keeps no state of its own.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.action.CompletionListener;

/**
 * 电视缴费刷新处理侦听器。
 *
 */
class TVRefreshListener implements CompletionListener{
	
	final TVActivity activity;
	/**
	 * 构造函数。指定电视活动对象。
	 * 
	 * @param activity 电视活动。
	 */
	TVRefreshListener(TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 实现完成时要执行的响应。
	 * 这时需要的动作是重新加载机构列表。
	 */
	@Override
	public void onComplete() {
		activity.loadOrgs();		
	}
}
