/*
 * Callback for an AlertPopupDialog click, receiving the dialog that fired it.
 */
package com.neusoft.ebpp.customize;

public interface AlertActionListener {

    void onAction(AlertPopupDialog dialog);
}
