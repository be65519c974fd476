/*
 * Callback receiving the parsed PayTool from a successful query.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.PayTool;

public interface PayToolListener {
    void onPayTool(PayTool payTool);
}
