/*
 * Column-name constants for the t_order table, extending BaseColumns so _ID and _COUNT are
 * included. The first group covers the order, its amounts and fees, its statuses, its timestamps
 * and its notify and return URLs. The group after the "Extended fields" marker adds dealer,
 * external order and buyer details, plus the goods delivery status, date and time. Only names are
 * defined here: no types, units or status codes. Values such as fees and dates therefore follow
 * whatever format the code writing t_order uses.
 */
package com.neusoft.ebpp.model.data;

import android.provider.BaseColumns;

/**
 * table t_order
 * 
 */
public class OrderColumns implements BaseColumns {

	/**
	 * Table name to use together with every constant in this class when building SQL.
	 */
	public static final String TABLE_NAME = "t_order";

	// 订单ID
	public static final String ORDER_ID = "order_id";

	// 产品id
	public static final String PRODUCT_ID = "product_id";

	// 用户ID
	public static final String USER_ID = "user_id";

	// 用户IP
	public static final String USER_IP = "user_ip";

	// 订单类型
	public static final String ORDER_TYPE = "order_type";

	// 订单名
	public static final String ORDER_NAME = "order_name";

	// 订单金额
	public static final String ORDER_TOTAL_FEE = "order_total_fee";

	// 实际支付金额
	public static final String ORDER_PAY_FEE = "order_pay_fee";

	// 订单手续费
	public static final String ORDER_CHARGE = "order_charge";

	// 订单状态
	public static final String ORDER_PAY_STATUS = "order_pay_status";

	// 订单备注
	public static final String ORDER_DESC = "order_desc";

	// 订单日期
	public static final String ORDER_DATE = "order_date";

	// 会计日期
	public static final String FISCAL_DATE = "fiscal_date";

	// 订单创建时间
	public static final String ORDER_CREATE_TIME = "order_create_time";

	// 订单支付时间
	public static final String ORDER_PAY_TIME = "order_pay_time";

	// 订单完成时间
	public static final String ORDER_FINISH_TIME = "order_finish_time";

	// 数据最后更新时间
	public static final String UPDATE_TIME = "update_time";
	
	// 订单超时时间需要的分钟数
	public static final String EXPIRES_MINS = "expires_mins";
	
	// 异步通知地址
	public static final String NOTIFY_URL = "notify_url";
	
	// 页面通知地址
	public static final String RETURN_URL = "return_url";
	
	/**
	 * The two reserve columns carry no description in this class, and nothing here shows what they
	 * hold. Find where they are written before you read meaning into them.
	 */
	public static final String RESERVER1 = "reserver1";
	public static final String RESERVER2 = "reserver2";

	// Extended fields --------------------------------------------------

	// 经销商编号
	public static final String DISTER_ID = "dister_id";

	// 外部订单号
	public static final String OUT_ORDER_NO = "out_order_no";

	// 外部交易时间
	public static final String OUT_TXN_TIME = "out_txn_time";

	// 经销商登录名称
	public static final String LOGIN_NAME = "login_name";

	// 经销商名称
	public static final String DISTER_NAME = "dister_name";

	// 买家ID
	public static final String BUYER_ID = "buyer_id";

	// 买家姓名
	public static final String BUYER_NAME = "buyer_name";
	
	// 商品发放状态
	public static final String ORDER_DELIVER_STATUS  = "order_deliver_status";
	
	//商品发放日期
	public static final String ORDER_DELIVER_DATE = "order_deliver_date";
	
	//商品发放时间
	public static final String ORDER_DELIVER_TIME = "order_deliver_time";
	
}
