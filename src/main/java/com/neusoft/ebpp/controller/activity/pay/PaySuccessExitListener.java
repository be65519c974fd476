/*
 * Dialog action that sets RESULT_OK on the given NewPaySuccessActivity and closes it, so the
 * screen that started it receives a success result.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;

import com.neusoft.ebpp.customize.AlertActionListener;
import com.neusoft.ebpp.customize.AlertPopupDialog;

/**
 * 退出监听方法
 *
 */
class PaySuccessExitListener implements AlertActionListener {
	final NewPaySuccessActivity activity;

	PaySuccessExitListener(NewPaySuccessActivity activity) {
		this.activity = activity;
	}

	/*缴费成功点击确定后，返回成功结果并关闭界面*/
	@Override
	public void onAction(AlertPopupDialog dialog) {
		activity.setResult(Activity.RESULT_OK);
		activity
				.finish();
	}

}
