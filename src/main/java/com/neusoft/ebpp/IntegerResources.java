/*
 * Holds one int constant, abc_max_action_buttons, equal to 0x7f090000.
 */
package com.neusoft.ebpp;

public final class IntegerResources {
    public static final int abc_max_action_buttons=0x7f090000;
}
