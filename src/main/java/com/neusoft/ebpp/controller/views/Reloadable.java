/*
 * Single-method contract for objects that can be asked to reload their content.
 */
package com.neusoft.ebpp.controller.views;

public interface Reloadable {
    public void reload();
}
