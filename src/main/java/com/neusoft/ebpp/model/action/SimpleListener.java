/*
 * A no-argument callback for signalling that some work has finished.
 */
package com.neusoft.ebpp.model.action;

public interface SimpleListener {
    void onDone();
}
