/*
 * Receives whether the checked card number was reported as VIP.
 */
package com.neusoft.ebpp.model.action;

public interface VipCheckListener {
    void onVipChecked(boolean isVip);
}
