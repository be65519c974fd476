/*
 * Notified once the server confirms the login password change.
 */
package com.neusoft.ebpp.model.action;

public interface ModifyLoginPasswordListener {

    void onDone();
}
