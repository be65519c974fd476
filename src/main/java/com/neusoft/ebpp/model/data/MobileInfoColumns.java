/*
 * Column-name constants for the t_mobile_info table, extending BaseColumns. The columns cover the
 * mobile number, its carrier and corp codes, province, city, area and post codes, a support flag,
 * and the linked org id and name.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

public class MobileInfoColumns implements BaseColumns {

	public static final String TABLE_NAME = "t_mobile_info";

	public static final String MOBILE_REGION_ID = "mobile_region_id";
	public static final String CORP_CODE = "corp_code";
	public static final String MOBILE = "mobile";
	public static final String TO_CORP = "to_corp";
	public static final String CORP = "corp";
	public static final String PROVINCE_NAME = "province_name";
	public static final String CITY_NAME = "city_name";
	public static final String AREA_CODE = "area_code";
	public static final String POST_CODE = "post_code";
	public static final String VNO = "vno";
	public static final String CARD = "card";
	public static final String IS_SUPPORT = "is_support";
	public static final String ORG_ID = "org_id";
	public static final String ORG_NAME = "org_name";
}
