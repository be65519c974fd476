/*
 * Maps each transaction type constant to a two-digit code, "00" or "01".
 */
package com.neusoft.ebpp.model.entity;

public enum TransactionType {
    FK("00"), TK("01");

    private final String code;

    TransactionType(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
