/*
 * Receives the sign-in reply as a JsonResponse, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/** 
 * 用于处理登陆结果回调
 * 
 */

public interface SignInCallback {
	public void onSignInResult(JsonResponse rsp);
}
