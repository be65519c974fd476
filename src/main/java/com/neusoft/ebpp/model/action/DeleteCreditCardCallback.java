/*
 * Signals that a card deletion succeeded; no data is passed.
 */
package com.neusoft.ebpp.model.action;

public interface DeleteCreditCardCallback {

    public void onSuccess();
}
