/*
 * Column-name constants for the t_prepaid_bill table, extending BaseColumns. They cover the bill
 * and product ids, the billing org, the bill number and amount, the owning user, the status, and
 * add and update times.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class PrepaidBillColumns implements BaseColumns {

	public static final String TABLE_NAME = "t_prepaid_bill";

	public static final String BILL_ID = "bill_id";
	public static final String PRODUCT_ID = "product_id";
	public static final String BILL_ORG = "bill_org";
	public static final String BILL_ORG_NAME = "bill_org_name";
	public static final String BILL_NO = "bill_no";
	public static final String BILL_AMT = "bill_amt";
	public static final String USER_ID = "user_id";
	public static final String STATUS = "status";
	public static final String ADD_TIME = "add_time";
	public static final String UPD_TIME = "upd_time";
}
