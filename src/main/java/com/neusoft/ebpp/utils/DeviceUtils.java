/*
 * Reads the MAC address of the Wi-Fi connection through the application context. It returns ""
 * when the Wi-Fi service, its connection info or the address is missing.
 */
package com.neusoft.ebpp.utils;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * 设备信息。
 */
public class DeviceUtils {

	/**
	 * WLAN 网卡的 MAC 地址；取不到时为 ""。
	 */
	public static String getMacAddress(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext()
				.getSystemService(Context.WIFI_SERVICE);
		WifiInfo info = wifi == null ? null : wifi.getConnectionInfo();
		return info == null || info.getMacAddress() == null ? "" : info.getMacAddress();
	}
}
