/*
 * Starts a batch request: it builds a positional array from the app id, the stored token and seven
 * card values, shows a cancelable loading dialog, then runs the task. The callback is kept in a
 * field that BatchResultListener reads when the reply arrives.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.CancelAutopayAuthTask;
import com.neusoft.ebpp.utils.AppUtils;

public class BatchRequester extends BaseRequester
{
	SuccessCallback callback;
	Context context;
	
	public BatchRequester(Context context)
	{
		this.context = context;
	}
	
	/**
	 * 批量请求
	 */
	public void requestBatch(SuccessCallback callback, String... cards)
	{
		// Stored on the requester, so a second call before the first reply replaces it, and both
		// replies then reach the newer callback.
		this.callback = callback;
		String appId = AppUtils.getAppId();
		String token = AppPreferences.getInstance().getToken(context);

		// cards must hold at least seven values: cards[0] to cards[6] are copied, extra values are
		// ignored, and fewer values throw ArrayIndexOutOfBoundsException.
		String params[] = new String[] { appId, token, cards[0], cards[1], cards[2], cards[3], cards[4], cards[5], cards[6] };
		CancelAutopayAuthTask task = new CancelAutopayAuthTask(new BatchResultListener(this), context);
		// The dialog is shown before execute, so it is already up when the task reports its
		// result.
		showProgressDialog(context, context.getString(R.string.progress_loading), new BatchCancelListener(this, task));
		task.execute(params);
	}
	
}
