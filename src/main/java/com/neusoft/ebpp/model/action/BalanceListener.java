/*
 * Callback receiving a balance already formatted for display.
 */
package com.neusoft.ebpp.model.action;

public interface BalanceListener {
    void onBalance(String balance);
}
