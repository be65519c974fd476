/*
 * Column-name constants for the t_bill table, built on BaseColumns so _ID and _COUNT are available
 * too. Only the names are given here: there are no column types, constraints or defaults. A query
 * or ContentValues key built from these must use the exact string, because SQLite matches columns
 * by name.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class BillColumns implements BaseColumns {
	
	/**
	 * Table name to pair with the column constants below when building queries against bill rows.
	 */
	public static final String TABLE_NAME = "t_bill";
	
	public static final String BILL_ID = "bill_id";
	public static final String BILL_ORG = "bill_org";
	public static final String BILL_ORG_NAME = "bill_org_name";
	public static final String BILL_BARCODE = "bill_barcode";
	public static final String BILL_NO = "bill_no";
	public static final String BILL_NO_TYPE = "bill_no_type";
	public static final String BILL_MONTH = "bill_month";
	public static final String BILL_RECORD_TIMES = "bill_record_times";
	public static final String BILL_AMT = "bill_amt";
	public static final String BILL_CREATE_DATE = "bill_create_date";
	public static final String BILL_DEAD_DATE = "bill_dead_date";
	public static final String CONTRACT_NO = "contract_no";
	public static final String PAY_AMT = "pay_amt";
	public static final String SURCHARGE_AMT = "surcharge_amt";
	public static final String FORFEIT_AMT = "forfeit_amt";
	public static final String BILL_DETAIL = "bill_detail";
	public static final String STATUS = "status";
	public static final String PRODUCT_ID = "product_id";
	public static final String BILL_NO_TITLE = "bill_no_title";
	public static final String INSURANCE_FLAG = "insurance_flag";
}
