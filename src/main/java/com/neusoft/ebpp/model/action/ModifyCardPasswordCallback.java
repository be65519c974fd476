/*
 * Signals a successful card password change; no data is passed.
 */
package com.neusoft.ebpp.model.action;

public interface ModifyCardPasswordCallback {
    public void onSuccess();
}
