/*
 * Callback contract for receiving a parsed AutopayBillEntity from a bill query.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.AutopayBillEntity;

public interface AutopayBillListener2 {
    void onAutopayBill(AutopayBillEntity autopayBill);
}
