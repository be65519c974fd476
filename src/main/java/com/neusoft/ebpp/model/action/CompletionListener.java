/*
 * Called by AutopayResultCallback2 only after a successful reply; it carries no data.
 */
package com.neusoft.ebpp.model.action;

public interface CompletionListener {
    void onComplete();
}
