/*
 * Callback that hands the caller the string item that was selected.
 */
package com.neusoft.ebpp.customize;

public interface StringCallback {
    void onSelected(String item);
}
