/*
 * Notified once the server confirms the payment password change.
 */
package com.neusoft.ebpp.model.action;

public interface ModifyPayPasswordListener {

    void onDone();
}
