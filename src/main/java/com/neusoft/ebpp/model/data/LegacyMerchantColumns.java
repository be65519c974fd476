/*
 * Column-name constants for the xssh table, extending BaseColumns. The string values are short
 * upper-case codes, and queries must use them exactly as written here, not the longer constant
 * names.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class LegacyMerchantColumns implements BaseColumns {

	public static final String TABLE_NAME = "xssh";

	public static final String SERIAL_NUMBER = "XH";
	public static final String MERCHANT_NAME = "SHMC";
	public static final String BRANCH_MERCHANT_NAME = "SHFDMC";
	public static final String SHORT_NAME = "FDJC";
	public static final String ADDRESS = "ADR";
	public static final String AREA = "QY";
	public static final String PHONE = "DH";
	public static final String INDUSTRY = "HY";
	public static final String INDUSTRY_CODE = "HYBH";
	public static final String MERCHANT_CODE = "SHMCBH";
}
