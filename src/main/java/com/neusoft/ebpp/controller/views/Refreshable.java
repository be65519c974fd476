/*
 * Single-method contract for objects that can be asked to refresh their content.
 */
package com.neusoft.ebpp.controller.views;

public interface Refreshable {
    public void refresh();
}
