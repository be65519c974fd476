/*
 * Caller-side callback for a successful payment, separate from the task package's PayListener of
 * the same name.
 */
package com.neusoft.ebpp.model.action;

public interface PayListener {

    void onDone();
}
