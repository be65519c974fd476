/*
 * Signals a successful product order query; no data is passed.
 */
package com.neusoft.ebpp.model.action;

public interface QueryCallback {
    public void onSuccess();
}
