/*
 * Receives the product-order reply as JSONObject, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import org.json.JSONObject;

public interface ProductOrderListener {
    public void onResult(JSONObject result);
}
