/*
 * Callback for a PasswordDialog button or close click, receiving the dialog.
 */
package com.neusoft.ebpp.customize;

public interface PasswordActionListener {

    void onAction(PasswordDialog dialog);
}
