/*
 * Holds one int constant, beep, equal to 0x7f050000, read by name.
 */
package com.neusoft.ebpp;

public final class RawResources {
    public static final int beep=0x7f050000;
}
