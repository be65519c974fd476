/*
 * Receives the UserInfoEntity after its fields are saved to preferences.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.UserInfoEntity;

public interface UserInfoListener {
	void onUserInfoLoaded(UserInfoEntity user);
}
