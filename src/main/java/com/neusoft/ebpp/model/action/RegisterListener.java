/*
 * Callback for a completed registration, carrying no data.
 */
package com.neusoft.ebpp.model.action;

public interface RegisterListener {
    void onComplete();
}
