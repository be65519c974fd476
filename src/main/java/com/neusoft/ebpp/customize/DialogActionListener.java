/*
 * Argument-free callback that CustomDialog calls when one of its controls is clicked.
 */
package com.neusoft.ebpp.customize;

public interface DialogActionListener {

    void onAction();
}
