/*
 * Holds one row of the city table as read from a cursor. The engine and frame requirement flags
 * are kept as booleans.
 */
package com.neusoft.ebpp.model.data;

import android.database.Cursor;

/**
 * <pre>
 * 查询城市列表返回值对应Model类
 * </pre>
 */
public class CityInfo {

	String abbr;
	String city;
	boolean needFrame;
	boolean needEngine;
	String cityCode;

	public String getAbbr() {
		return abbr;
	}

	/**
	 * Always reads the first row, whatever the cursor's position. On a null or empty cursor it
	 * returns with the fields unchanged. Columns are looked up by name, so the query must select
	 * them. The flags are true only for the exact text "1", so "0", "true" or null give false.
	 */
	void fillFromCursor(Cursor cursor) {
		if(cursor == null || cursor.getCount() == 0){
			return;
		}
		cursor.moveToFirst();
		abbr = cursor.getString(cursor.getColumnIndex(CityDbHelper.ABBR_COLUMN));
		city = cursor.getString(cursor.getColumnIndex(CityDbHelper.CITY_COLUMN));
		cityCode = cursor.getString(cursor.getColumnIndex(CityDbHelper.CITY_CODE_COLUMN));
		needEngine = "1".equals(cursor.getString(cursor.getColumnIndex(CityDbHelper.NEED_ENGINE_COLUMN)));
		needFrame = "1".equals(cursor.getString(cursor.getColumnIndex(CityDbHelper.NEED_FRAME_COLUMN)));
	}
	
	public String getCity(){
		return city;
	}

	/**
	 * 车架
	 */
	public boolean isNeedFrame() {
		return needFrame;
	}

	/**
	 * 发动机
	 */
	public boolean isNeedEngine() {
		return needEngine;
	}
	
	public String getCityCode(){
		return cityCode;
	}
}
