/*
 * Receives the FFT card list as a JsonResponse, or null on failure.
 */
package com.neusoft.ebpp.model.task;

import com.neusoft.ebpp.model.net.JsonResponse;

/**
 * 回调
 * 
 */

public interface FftCardListCallback {
	public void onFftCardLoaded(JsonResponse rsp);
}
