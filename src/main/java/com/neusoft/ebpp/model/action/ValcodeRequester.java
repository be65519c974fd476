/*
 * Requests a code for a mobile number by sending the app id, the stored token and the number to
 * the task under a cancelable loading dialog. The callback is kept in a field that
 * ValcodeResultListener reads when the reply arrives, so only success is reported back.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.AutopayBindingCardTask;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * 验证码请求
 *
 */
public class ValcodeRequester extends BaseRequester
{
	ValcodeCallback callback;
	Context context;
	
	public ValcodeRequester(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 获取验证码请求
	 */
	public void requestValcode(final String mobile, ValcodeCallback callback)
	{
		// A later call before the first reply replaces this, and both replies then reach the newer
		// callback.
		this.callback = callback;
		String appId = AppUtils.getAppId();
		String token = AppPreferences.getInstance().getToken(context);

		String params[] = new String[] { appId, token, mobile };
		
		AutopayBindingCardTask task = new AutopayBindingCardTask(new ValcodeResultListener(this), context);
		// Shown before execute, so the dialog is up before the task can report.
		showProgressDialog(context, context.getString(R.string.progress_loading), new ValcodeCancelListener(this, task));
		task.execute(params);
	}
	
}
