/*
 * Column-name constants for the t_org table, extending BaseColumns. They cover the org id and
 * name, its catalog and area codes, and flags such as is_pay, is_deduct, hot and autopay.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class OrgColumns implements BaseColumns {

	public static final String TABLE_NAME = "t_org";

	public static final String ORG_ID = "org_id";
	public static final String ORG_NAME = "org_name";
	public static final String CATALOG_CODE = "catalog_code";
	public static final String AREA_CODE = "area_code";

	public static final String IS_PAY = "is_pay";
	public static final String IS_DEDUCT = "is_deduct";
	public static final String BILL_NO_TYPE = "bill_no_type";
	public static final String HOT = "hot";
	public static final String PRODUCT_ID = "product_id";
	public static final String AUTOPAY = "autopay";
}
