/*
 * Callback through which ModifyPwdTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * 修改密码请求线程的监听器接口
 */
public interface ModifyPwdListener {
	public void onResult(JSONObject response);
}
