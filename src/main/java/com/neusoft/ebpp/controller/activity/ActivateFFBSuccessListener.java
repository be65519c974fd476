/*
 * Reacts to the user info reload that follows FFB account activation by closing the activation
 * screen and opening the main screen. The loaded user info is not read.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;

import com.neusoft.ebpp.model.action.UserInfoListener;
import com.neusoft.ebpp.model.entity.UserInfoEntity;

/**
 * 激活FFB账户成功后的响应监听器。
 *
 */
class ActivateFFBSuccessListener implements UserInfoListener{

	final ActivateFFBActivity activity;
	/**
	 * FFB账户激活成功共同的响应。
	 * 
	 * @param activity FFB账户激活活动。
	 */
	ActivateFFBSuccessListener(ActivateFFBActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 重新读取用户信息后的响应。
	 */
	@Override
	public void onUserInfoLoaded(UserInfoEntity userInfo) {
		Intent intent = new Intent(activity, MainActivity.class);
		activity.finish();
		activity.startActivity(intent);
	}
}
