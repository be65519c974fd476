/*
 * Callback receiving the unparsed detail response.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.net.JsonResponse;

public interface DetailListener {
    void onDetail(JsonResponse response);
}
