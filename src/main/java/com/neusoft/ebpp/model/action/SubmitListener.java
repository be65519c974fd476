/*
 * Callback for a successful form submission, carrying no data.
 */
package com.neusoft.ebpp.model.action;

public interface SubmitListener {
    void onSubmitted();
}
