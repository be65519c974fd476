/*
 * Contract for turning a project id and an argument bundle into a service key.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;

/**
 * 参数解析接口，该接口将传递参数转换成应用服务可用的数据结构中的key值
 *
 */
public interface ArgResolver {
	
	public String resolveKey(String projectId, Bundle bundle);
}
