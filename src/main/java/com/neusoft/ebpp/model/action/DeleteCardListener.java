/*
 * Callback for a completed card deletion, carrying no data.
 */
package com.neusoft.ebpp.model.action;

public interface DeleteCardListener {
    void onDone();
}
