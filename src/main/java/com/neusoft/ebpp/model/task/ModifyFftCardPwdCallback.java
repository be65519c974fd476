/*
 * Receives the FFT card password change reply JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 修改FFT卡密码异步任务执行结束后回调接口，用于处理结果
 * 
 */

public interface ModifyFftCardPwdCallback {
	public void onModifyFftCardPwdResult(JSONObject response);
}
