/*
 * Notified when a password-backed payment reply reports success.
 */
package com.neusoft.ebpp.model.action;

public interface PayWithPasswordListener {

    void onDone();
}
