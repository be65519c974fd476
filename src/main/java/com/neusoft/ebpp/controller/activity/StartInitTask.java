/*
 * Runnable that opens the store database through a new StoreDatabaseHelper for the start activity
 * and closes it at once. Nothing is returned or kept.
 */
package com.neusoft.ebpp.controller.activity;

import com.neusoft.ebpp.model.data.StoreDatabaseHelper;

/**
 * 数据库初始化任务。
 *
 */
class StartInitTask implements Runnable{
	
	final StartActivity activity;
	/**
	 * 生成Task时传递启动活动对象。
	 * 
	 * @param activity 启动活动。
	 */
	StartInitTask(StartActivity activity){
		this.activity = activity;
	}

	/**
	 * 启动数据库。
	 */
	@Override
	public void run() {
		StoreDatabaseHelper helper = new StoreDatabaseHelper(this.activity);
		helper.getDatabase();
		helper.closeDatabase();
	}
}
