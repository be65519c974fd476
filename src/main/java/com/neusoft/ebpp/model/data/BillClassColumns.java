/*
 * Column-name constants for the t_bill_class table; extending BaseColumns also brings in the
 * standard _ID and _COUNT names, so callers can build SQL and ContentValues from one set of
 * strings.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class BillClassColumns implements BaseColumns {

	public static final String TABLE_NAME = "t_bill_class";
	
	public static final String CLASS_ID = "class_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String ORG_ID = "org_id";
	public static final String ORG_NAME = "org_name";
	public static final String BILL_NO_TYPE = "bill_no_type";
	public static final String BILL_NO = "bill_no";
	public static final String BILL_PWD = "bill_pwd";
	public static final String USER_ID = "user_id";
	public static final String ADD_TIME = "add_time";
	public static final String UPD_TIME = "upd_time";
	public static final String BILL_NO_TITLE = "bill_no_title";
}
