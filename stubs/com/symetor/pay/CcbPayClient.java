// Stand-in for the bank pay SDK's client (com.symetor.pay.CcbPayClient): the member the account-pay
// screens call. The bank side is a plain stand-in: the order being paid (keys ORDERID, PAYMENT) is
// the one set with setOrderParams by whoever starts the screens.
package com.symetor.pay;

import java.util.HashMap;
import java.util.Map;

public class CcbPayClient {
	private static Map orderParams = new HashMap();

	public static Map getOrderParams() {
		return orderParams;
	}

	public static void setOrderParams(Map params) {
		orderParams = params;
	}
}
