package com.neusoft.ebpp.controller.activity;

/**
 * 传递String类型参数
 */
public interface StringCallback {

	/**
	 * 执行具体参数操作
	 * @param value
	 */
	public void onValue(String value);
}
