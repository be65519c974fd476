/*
 * Turns the compact server timestamp into a readable one, passing anything else through.
 */
package com.neusoft.ebpp.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 日期显示工具。
 */
public class DateUtils {

	/**
	 * 服务端时间 yyyyMMddHHmmss 转为 yyyy-MM-dd HH:mm:ss，如 "20240131083000" →
	 * "2024-01-31 08:30:00"；其它格式原样返回。
	 */
	public static String formatDate(String time) {
		if (time == null || !time.matches("\\d{14}")) {
			return time;
		}
		try {
			// Parsing is lenient, so 14 digits with an out-of-range month or hour roll over into a
			// later valid time instead of failing.
			return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
					.format(new SimpleDateFormat("yyyyMMddHHmmss").parse(time));
		} catch (ParseException e) {
			return time;
		}
	}
}
