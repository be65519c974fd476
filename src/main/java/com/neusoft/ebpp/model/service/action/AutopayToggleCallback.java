package com.neusoft.ebpp.model.service.action;

/**
 * Told whether the autopay check passed (true) or not (false).
 */
public interface AutopayToggleCallback {

    /**
     * checked is true only when the autopay check passed.
     */
    void onToggle(boolean checked);
}
