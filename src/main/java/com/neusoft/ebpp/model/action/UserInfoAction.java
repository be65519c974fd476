/*
 * Loads a user's profile by user id through UserInfoTask behind a cancellable progress dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.UserInfoTask;
import com.neusoft.ebpp.utils.AppUtils;

public class UserInfoAction extends BaseRequester {
	Context context;

	public UserInfoAction(Context context) {
		this.context = context;
	}

	/**
	 * The listener goes straight into UserInfoActionCallback instead of a field, so overlapping
	 * calls each keep their own listener; the task gets imei, token and userId in that order.
	 */
	public void loadUserInfo(UserInfoListener callback, String userId) {
		UserInfoTask task = new UserInfoTask(new UserInfoActionCallback(this,
				callback), context);
		showProgressDialog(context,
				context.getString(R.string.progress_get_userinfo),
				new UserInfoCancelListener(this, task));
		// Execute async task
		String imei = AppUtils.getImei();
		String token = AppPreferences.getInstance().getToken(context);
        task.execute(imei, token, userId);
	}
}
