/*
 * Callback through which AutopayAuthTask hands over its parsed JSON reply, or null.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

/**
 * POST: /v1/queryAutopayAuth 根据用户Id查询用户是否被绑定过为自动交费用户 监听器的接口
 * 
 */
public interface AutopayAuthListener {
	public void onResult(JSONObject response);
}
