/*
 * Holds one named int constant, main, set to 0x7f0e0000.
 */
package com.neusoft.ebpp;

public final class IdResources {
    public static final int main=0x7f0e0000;
}
