/*
 * Success-only callback that ValcodeRequester stores and ValcodeResultListener calls without data.
 */
package com.neusoft.ebpp.model.action;

public interface ValcodeCallback
{
	public void onSuccess();
}
