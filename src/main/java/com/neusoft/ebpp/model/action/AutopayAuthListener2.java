/*
 * Callback contract for receiving an AutopayAuthEntity once it is available.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.AutopayAuthEntity;

public interface AutopayAuthListener2 {
    public void onAutopayAuth(AutopayAuthEntity autopayAuth);
}
