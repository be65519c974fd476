/*
 * Receives the PasswordDialog and the entered text once the field reaches six characters.
 */
package com.neusoft.ebpp.customize;

public interface PasswordConfirmListener {

    void onInput(PasswordDialog dialog, String password);
}
