/*
 * Callback that MerchantFilter uses to report whether a filter pass found any merchants.
 */
package com.neusoft.ebpp.controller.adapter;

public interface FilterResultListener {
    public void onFilterResult(boolean flag);
}
