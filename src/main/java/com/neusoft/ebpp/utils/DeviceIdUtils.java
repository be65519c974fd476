/*
 * Returns the device's ANDROID_ID, turning a null from Settings.Secure into "" so callers need no
 * null check.
 */
package com.neusoft.ebpp.utils;

import android.content.Context;
import android.provider.Settings;

/**
 * 设备标识。
 */
public class DeviceIdUtils {

	/**
	 * 设备的 ANDROID_ID；取不到时为 ""。
	 */
	public static String getDeviceId(Context context) {
		String id = Settings.Secure.getString(context.getContentResolver(),
				Settings.Secure.ANDROID_ID);
		return id == null ? "" : id;
	}
}
