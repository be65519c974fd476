/*
 * Maps each order status constant to a fixed two-digit code string, from "00" to "03".
 */
package com.neusoft.ebpp.model.entity;

public enum OrderStatus {
    WFH("00"), HHZ("01"), YFF("02"), FFSB("03");

    private final String code;

    OrderStatus(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
