/*
 * Called with the update popup when a button or the close icon is clicked.
 */
package com.neusoft.ebpp.customize;

public interface UpdateDialogCallback {
    void onClicked(UpdateVersionPopup dialog);
}
