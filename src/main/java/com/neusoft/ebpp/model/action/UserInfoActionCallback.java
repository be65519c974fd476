/*
 * Handles the user-profile response: on success it stores the user's id, mobile, role, auth flag
 * and real name in AppPreferences and only then notifies the listener, so the listener already
 * sees the saved values. A retry code triggers the token-expired handling, other server errors
 * show their return message as a long toast, and a null result shows the generic failure toast.
 */
package com.neusoft.ebpp.model.action;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.UserInfoEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.model.task.UserInfoCallback;

class UserInfoActionCallback implements UserInfoCallback {
	final UserInfoAction action;

	private final UserInfoListener listener;

	UserInfoActionCallback(UserInfoAction action, UserInfoListener listener) {
		this.action = action;
		this.listener = listener;
	}

	@Override
	public void onResult(JsonResponse result) {
		if (result != null) {
			if (result.isSuccess()) {
				// The entity's role is saved under the preference key "userType", not under a key
				// named after the role.
				UserInfoEntity entity = result.getObject("user",
						new UserInfoEntity());
				// Update user id (the local bill classes and orders are kept per user)
				AppPreferences.getInstance().saveUserId(entity.getUserId(),
						action.context);
				// Update phone
				AppPreferences.getInstance().saveMobile(entity.getMobile(),
						action.context);
				// Update user type
				AppPreferences.getInstance().saveStringValue(action.context, "userType",
						entity.getRole());
				
				// Update user auth flag
				AppPreferences.getInstance().saveStringValue(action.context, "userAuth", entity.getUserAuth());
				// Save realname
				AppPreferences.getInstance().saveStringValue(action.context, "realname", entity.getRealName());
				
				// Continue callback
				if (listener != null) {
					listener.onUserInfoLoaded(entity);
				}
			} else if (result.isRetryCode()) {
				action.handleTokenExpired(action.context);
			} else {
				Toast.makeText(action.context, result.getReturnMessage(),
						Toast.LENGTH_LONG).show();
			}
		} else {
			Toast.makeText(action.context, R.string.request_faild,
					Toast.LENGTH_LONG).show();
		}

		// Runs on every branch so the dialog from loadUserInfo closes whatever the outcome.
		action.dismissProgress();
	}

}
