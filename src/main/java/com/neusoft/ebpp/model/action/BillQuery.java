/*
 * Fires a SignOutTask with the user id and stored token and reports only failures, through
 * BillQueryListener. No progress dialog is shown and query takes no callback, so callers are never
 * told of success.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SignOutTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see BillQueryListener
 */
public class BillQuery extends BaseRequester {

	Context context;

	public BillQuery(Context context) {
		this.context = context;
	}

	public void query() {
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);

		new SignOutTask(new BillQueryListener(this), context).execute(new String[] {userId,
				token});
	}

}
