/*
 * Callback that receives the new integer when a value changes.
 */
package com.neusoft.ebpp.customize;

/**
 *         值改变的接口
 */
public interface ValueChangeListener {

    void onValueChanged(int value);
}
