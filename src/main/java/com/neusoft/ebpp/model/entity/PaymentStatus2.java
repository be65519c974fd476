/*
 * Maps each payment status constant to a two-digit code string, "00" through "03", returned by
 * getCode.
 */
package com.neusoft.ebpp.model.entity;

public enum PaymentStatus2 {
    WFK("00"), FKZ("01"), FKCG("02"), DDGQ("03");

    private final String code;

    PaymentStatus2(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
