/*
 * Notified when the server accepts a submitted payment.
 */
package com.neusoft.ebpp.model.action;

public interface SubmitPaymentListener {

    void onDone();
}
