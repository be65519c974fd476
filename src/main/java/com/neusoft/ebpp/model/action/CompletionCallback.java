/*
 * A no-argument completion signal that carries no result data.
 */
package com.neusoft.ebpp.model.action;

public interface CompletionCallback {
    void onComplete();
}
