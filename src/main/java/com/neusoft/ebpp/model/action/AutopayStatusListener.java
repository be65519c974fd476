/*
 * Callback for a successful autopay status check; it carries no data.
 */
package com.neusoft.ebpp.model.action;

public interface AutopayStatusListener {
    void onSuccess();
}
