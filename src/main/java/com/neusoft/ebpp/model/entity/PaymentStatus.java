/*
 * Pairs each status constant with a fixed code string, the same codes AutopayStatus uses.
 */
package com.neusoft.ebpp.model.entity;

public enum PaymentStatus {

	YXZ("00"), ZFSB("02"), XZSB("03"), YKZ("04"), JQSB("05"), ZFCG("06"), JQSBY(
			"07"), QTFSYF("08"), CSZT("99");

	private final String code;

	PaymentStatus(String code) {
		this.code = code;
	}

	public String getCode() {
		return code;
	}
}
