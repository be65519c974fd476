/*
 * Receives the BottomDialog and the index of the item the user selected.
 */
package com.neusoft.ebpp.customize;

public interface ItemSelectedCallback {
    void onItemSelected(BottomDialog dialog, int index);
}
