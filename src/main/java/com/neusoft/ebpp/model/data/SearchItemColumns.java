/*
 * Column-name constants for the t_search_item table, extending BaseColumns. Rows are keyed by
 * catalog code, org id and product id, and describe an item's name, length, pattern, search type
 * and password need, with a password tip, a status, and add and update times.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class SearchItemColumns implements BaseColumns {

	public static final String TABLE_NAME = "t_search_item";

	public static final String CATALOG_CODE = "catalog_code";
	public static final String ORG_ID = "org_id";
	public static final String ITEM_NAME = "item_name";
	public static final String ITEM_LENGTH = "item_length";
	public static final String ITEM_PATTERN = "item_pattern";
	public static final String SEARCH_TYPE = "search_type";
	public static final String NEED_PWD = "need_pwd";
	public static final String STATUS = "status";
	public static final String PWD_TIP = "pwd_tip";
	public static final String ADD_TIME = "add_time";
	public static final String UPD_TIME = "upd_time";

	public static final String PRODUCT_ID = "product_id";
	
}
