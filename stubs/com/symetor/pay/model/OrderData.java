// Stand-in for the bank pay SDK's OrderData (com.symetor.pay.model.OrderData): the members the
// confirm screen calls. The order being paid; empty until set.
package com.symetor.pay.model;

public class OrderData {
	private String orderId = "";
	private String payment = "";

	public void setOrderId(String orderId) {
		this.orderId = orderId;
	}

	public String getOrderId() {
		return orderId;
	}

	public void setPayment(String payment) {
		this.payment = payment;
	}

	public String getPayment() {
		return payment;
	}
}
