/*
 * Callback the chooser fires after a selection or a first load changes.
 */
package com.neusoft.ebpp.controller.activity.autopay;

public interface ChangeListener {

	/**
	 * 选择发生变化时回调
	 */
	void onChanged();
}
