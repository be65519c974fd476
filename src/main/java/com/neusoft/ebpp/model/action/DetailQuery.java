/*
 * Sends an order number in a SyncMerchantTask with the user id and stored token, behind a
 * cancellable loading dialog. The callback is kept in a field that DetailQueryListener reads when
 * the reply arrives.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SyncMerchantTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see DetailQueryListener
 */
public class DetailQuery extends BaseRequester {

	Context context;

	/**
	 * Each query call overwrites this field, so if two queries overlap, both replies reach the
	 * most recent callback.
	 */
	DetailCallback callback;

	public DetailQuery(Context context) {
		this.context = context;
	}

	public void query(String orderNum, DetailCallback callback) {
		this.callback = callback;
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);

		SyncMerchantTask task = new SyncMerchantTask(
				new DetailQueryListener(this), context);
		showProgressDialog(context,
				context.getString(R.string.progress_loading),
				new DetailCancelListener2(this, task));
		task.execute(new String[]{userId, token, orderNum});
	}

}
