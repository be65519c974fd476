/*
 * Single-method callback for an action that takes no argument and returns nothing.
 */
package com.neusoft.ebpp.controller.views;

public interface ActionListener {
    public void onAction();
}
