/*
 * Declares an empty public final class with no fields or methods.
 */
package com.neusoft.ebpp;

public final class ResourceIds3 {
}
