/*
 * Callback that asks a listener to refresh; MyBillRefreshListener answers it by loading bills
 * again.
 */
package com.neusoft.ebpp.controller.views;

public interface BillChangeListener {
    public void onRefresh();
}
