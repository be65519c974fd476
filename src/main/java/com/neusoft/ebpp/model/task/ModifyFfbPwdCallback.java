/*
 * Receives the FFB password change reply JSON, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 修改FFB密码异步任务执行结束，处理返回结果
 * 
 */

public interface ModifyFfbPwdCallback {
	public void onModifyFfbPwdResult(JSONObject response);
}
