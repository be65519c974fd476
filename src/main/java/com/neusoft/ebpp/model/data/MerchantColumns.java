/*
 * Column-name constants for the FFT_HYDRA_MERCHANT table, extending BaseColumns so _ID and _COUNT
 * are included. They cover merchant and shop names, area and industry codes with their display
 * names, longitude and latitude, two remark columns, creation and update times, and serial_no,
 * operation and version_no. Column types are not defined here, so the meaning and format of each
 * value rests with the code that fills the table.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class MerchantColumns implements BaseColumns {

	public static final String TABLE_NAME = "FFT_HYDRA_MERCHANT";

	public static final String MERCHANT_ID = "merchant_id";
	public static final String MERCHANT = "merchant";
	public static final String MERCHANT_NAME = "merchant_name";
	public static final String SHOP_NAME = "shop_name";
	public static final String ADDRESS = "address";
	public static final String AREA_CODE = "area_code";
	public static final String AREA_NAME = "area_name";
	public static final String INDUSTRY_CODE = "industry_code";
	public static final String INDUSTRY_NAME = "industry_name";
	public static final String LONGITUDE = "longitude";
	public static final String LATITUDE = "latitude";
	public static final String PHONE = "phone";
	public static final String REMARK1 = "remark1";
	public static final String REMARK2 = "remark2";
	public static final String CREATE_TIME = "create_time";
	public static final String UPDATE_TIME = "update_time";
	public static final String SERIAL_NO = "serial_no";
	public static final String OPERATION = "operation";
	public static final String VERSION_NO = "version_no";
}
