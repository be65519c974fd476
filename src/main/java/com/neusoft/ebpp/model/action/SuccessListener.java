/*
 * Single no-argument callback for a completed operation.
 */
package com.neusoft.ebpp.model.action;

public interface SuccessListener {

    void onDone();
}
