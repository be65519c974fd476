/*
 * Runs a SyncTipsTask in the background with the user id and stored token and no progress dialog.
 * TokenListener passes a successful reply on to the TokenCallback.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.SyncTipsTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see TokenListener
 */
public class TokenRequest extends BaseRequester {

	Context context;

	public TokenRequest(Context context) {
		this.context = context;
	}

	public void requestToken(TokenCallback callback) {
		SyncTipsTask task = new SyncTipsTask(context,
				new TokenListener(this, callback));
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		task.execute(new String[]{userId, token});
	}

}
