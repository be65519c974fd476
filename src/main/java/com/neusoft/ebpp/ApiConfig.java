/*
 * Gathers the client's fixed values as public static final fields: transaction and client codes,
 * relative service paths, status codes for bills, payments, refunds, notices and messages, page
 * addresses, timeouts and limits. No relative path starts with a slash and both base addresses end
 * in "/", so a base and a path join by plain concatenation. Every field is set from literals or
 * from other constants, so each is a compile-time constant that Java copies into the classes
 * reading it; a changed value takes effect there only once those classes are recompiled.
 */
package com.neusoft.ebpp;

/**
 * 应用常量定义类
 */
public class ApiConfig {

	/**
	 * Codes are kept as strings so leading zeros survive: "0052" parsed as an int would become 52
	 * and no longer match the text form.
	 */
	public static final String CLIENT_CODE_PRIMARY = "0052";
	/**
	 * Differs from the primary code only in its last digit; both keep the same four-character
	 * form.
	 */
	public static final String CLIENT_CODE_SECONDARY = "0053";

	/**
	 * Same four-character form as SUCCESS_CODE "0000" declared at the end of the class, so the two
	 * are told apart by comparing whole strings.
	 */
	public static final String ERROR_SYSTEM_CODE = "9998";

	/** 应用类型代码 */
	public static final String APP_TYPE_CODE = "20";
	/** 链接超时时间 */
	public static final int CONNECT_TIMEOUT_SECONDS = 30;

	/**
	 * Units differ: the connect timeout above is 30 seconds while this read timeout is 5000
	 * milliseconds, that is 5 seconds, so one must be converted before both are passed to an API
	 * that takes a single unit.
	 */
	public static final int READ_TIMEOUT_MILLIS = 5000;

	/**
	 * 产品机构适配器 类型 String
	 */
	public static final String PRODUCT_TYPE = "product";

	/** 应用密钥 */
	public static final String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";

	/* 交易码定义 **/

	/** 验证是否绑定博士卡 */
	public static final String TXN_CODE_210 = "1000000210";
	/** 查询市交通卡绑定卡片 */
	public static final String TXN_CODE_209 = "1000000209";
	/** 添加市交通卡卡片 */
	public static final String TXN_CODE_211 = "1000000211";
	/* 获取手机号码基本信息 v1 */
	public static final String TXN_CODE_201 = "1000000201";
	/**
	 * Each transaction code is "1000000" followed by the three digits in the constant's name, so
	 * TXN_CODE_206 holds "1000000206"; a new code keeps that ten-character form. TXN_CODE_204 and
	 * TXN_CODE_215 carry the same description yet hold different codes, so pick by value, not by
	 * description.
	 */
	public static final String TXN_CODE_206 = "1000000206";
	public static final String TXN_CODE_207 = "1000000207";
	public static final String TXN_CODE_208 = "1000000208";
	public static final String TXN_CODE_205 = "1000000205";
	/** 用户注册 */
	public static final String TXN_CODE_010 = "1000000010";
	/** 选择默认支付工具 */
	public static final String TXN_CODE_012 = "1000000012";
	/** 查询支付工具余额 */
	public static final String TXN_CODE_013 = "1000000013";
	/** 签到请求码 */
	public static final String TXN_CODE_204 = "1000000204";
	/** 签到请求码 */
	public static final String TXN_CODE_215 = "1000000215";
	
	/**
	 * A 15-digit identifier kept as a String; as a Java int it would overflow, since int tops out
	 * at 2147483647.
	 */
	public static final String MERCHANT_ID = "888889900000010";
	
	/** 账户类型 */
	public static final String ACCOUNT_TYPE_CARD = "3";
	
	/**
	 * Account types are single-character strings: "2" here and "3" for the card type above.
	 */
	public static final String ACCOUNT_TYPE_WALLET = "2";
	
	/**
	 * Result, payment, refund, notice and message states reuse the same two-digit strings, so "00"
	 * alone cannot tell which set it came from; compare against the constant of the set being
	 * checked, e.g. RESULT_OK rather than PAY_STATUS_00.
	 */
	public static final String RESULT_OK = "00";
	
	/**
	 * "01" here means failure, while PAY_STATUS_01, the same string, marks a payment still in
	 * progress, so the two sets must not be mixed.
	 */
	public static final String RESULT_FAIL = "01";

	/** 默认常量 */
	public static final int DEFAULT_FLAG = 1;

	/** 以下区域为api-相对路径，具体地址由静态基本路径+相对路径组成 */

	/** 获取手机号码基础信息_接口V1版本 */
	public static final String API_GET_MOBILE_INFO = "v1/getMobileInfo";

	/** 应用用户登录 */
	public static final String API_SIGNIN = "v1/signin";

	/** 查询用户信息 */
	public static final String API_GET_USER_INFO = "v1/getUserInfo";

	/** 申请验证码 */
	public static final String API_APPLY_VALCODE = "v1/applyValcode";

	/** 重置登录密码 */
	public static final String API_FIND_PWD = "v1/findPwd";

	/** 用户注册 */
	public static final String API_SIGNUP = "v1/signup";

	/** 配置推送信息 */
	public static final String API_CONFIG_PUSH_INFO = "v1/configPushInfo";

	/** 重置登录密码 */
	public static final String API_FIND_PWD_ALT = "v1/findPwd";

	/** 查询交易详情 */
	public static final String API_GET_TRADE_DTL = "v1/getTradeDtl";

	/** 查询交易详情接口版本2 */
	public static final String API_GET_TRADE_DTL_V2 = "v2/getTradeDtl";

	/** 验证客户手机号 */
	public static final String API_VERIFY_MOBILE = "v1/verifyMobile";

	/** 预验证验证码 */
	public static final String API_PRE_VERIFY_VALCODE = "v1/preVerifyValcode";

	/** 身份证验证 */
	public static final String API_VERIFY_IDENTIFY = "v1/verifyIdentify";

	/** 激活富富宝账户 */
	public static final String API_ACTIVE_FFB = "v1/activeFfb";

	/** 注销 */
	public static final String API_SIGNOUT = "v1/signout";

	/** 修改用户登录密码 */
	public static final String API_MODIFY_PWD = "v1/modifyPwd";

	/** 修改富富宝密码 */
	public static final String API_MODIFY_FFB_PWD = "v1/modifyFfbPwd";

	/** 修改会员卡密码 */
	public static final String API_MODIFY_MEMBER_CARD_PWD = "v1/modifyFftCardPwd";
	/** 查询支付工具列表 */
	public static final String API_LIST_AVAILABLE_PAY_TOOL = "v1/listAvailablePayTool";

	/** 获取支付工具余额 */
	public static final String API_GET_BALANCE = "v1/getBalance";

	/** 设置钱包密码 */
	public static final String API_SET_FFB_PWD = "v1/setFfbPwd";

	/** 验证手机号码是否存在 */
	public static final String API_IS_MOBILE_EXISTS = "v1/isMobileExists";

	/** 删除缴费名录 */
	public static final String API_REMOVE_BILL_CLASS = "v1/removeBillClass";

	/** 查看所有缴费机构 */
	public static final String API_LIST_ORG_AND_SEARCH_ITEM = "v1/listOrgAndSearchItem";

	/** 获取门店列表 */
	public static final String API_GET_UTILITY_ORG_LIST = "v1/getUtilityOrgList";

	/** 更新支付渠道约定 */
	public static final String API_SYNC_MERCHANT_FOR_MEMBER_CARD = "v1/syncMerchantForFftCard";

	/* 账单状态 */
	/** 已扫账单 */
	public static final String BILL_STATE_02 = "02";

	/** 发起支付 */
	public static final String BILL_STATE_03 = "03";

	/** 支付成功 */
	public static final String BILL_STATE_04 = "04";

	/** 支付失败 */
	public static final String BILL_STATE_05 = "05";

	/** 甩单账单 */
	public static final String BILL_STATE_06 = "06";

	/** 已清账单 */
	public static final String BILL_STATE_07 = "07";

	// 绑定卡片超限
	public static final int ERROR_TYPE_2001 = 2001;

	// 卡片已绑定
	public static final int ERROR_TYPE_2002 = 2002;

	/** 消息拉取相关状态 */
	public static final String STATE_01 = "01";

	/**
	 * STATE_01_ALT and STATE_02_ALT below hold the same strings "01" and "02", so either name
	 * matches the same incoming value.
	 */
	public static final String STATE_02 = "02";

	/**
	 * Compare these states with equals, not ==: == tests references, and a string built at run
	 * time, such as one parsed from a response, is a different object from the constant even when
	 * its characters match.
	 */
	public static final String STATE_00 = "00";

	// 未读
	public static final String STATE_01_ALT = "01";

	// 已读
	public static final String STATE_02_ALT = "02";

	// 已清
	public static final String STATE_03 = "03";

	/** 检查版本 */
	public static final String API_CHECK_VERSION = "v1/checkVersion";

	// -------------单笔缴费接口路径-----------------------

	/** 查询缴费信息 */
	public static final String API_LIST_UTILITY_BILL_BY_BILL_NO = "v1/listUtilityBillByBillNo";

	/** 条码查询水电气信息 */
	public static final String API_GET_UTILITY_BILL_BY_BARCODE = "v1/getUtilityBillByBarcode";

	/** 查询单笔缴费账单信息 */
	public static final String API_GET_BILL_BY_ORG_AND_BARCODE = "v1/getBillByOrgAndBarcode";

	/** 查询缴费信息 */
	public static final String API_LIST_BILL_BY_ORG_AND_BILL_NO = "v1/listBillByOrgAndBillNo";

	// -------------多笔缴费接口路径-----------------------

	/** 生成多笔水电气账单 */
	public static final String API_CREATE_PRODUCT_ORDER = "v1/createProductOrder";

	/** 条码查询水电气信息 */
	public static final String API_GET_UTILITY_BILL_LIST_BY_BARCODE = "v1/getUtilityBillListByBarcode";

	/** 查询用户所有缴费历史 */
	public static final String API_LIST_TRADE_HIS = "v1/listTradeHis";

	/** 根据userID，获取该用户的名录列表 */
	public static final String API_LIST_BILL_CLASS = "v1/listBillClass";

	/** 新增对公账户分类和查询对公户 */
	public static final String API_LIST_BILL_CLASS_FILTER = "v1/listBillClassFilter";

	/** 获取所有的代收机构 */
	public static final String API_LIST_ORG = "v1/listOrg";

	/** 获取查询项目和单位列表 */
	public static final String API_LIST_SEARCH_ITEM = "v1/listSearchItem";

	/** 各类静态HTML的页面目录 */
	public static final String HYDRA_HTML_BASE_URL = "http://app.billportal.example/hydra/html/";

	/** 生成后付费账单 */
	public static final String API_CREATE_ORDER_FOR_POSTPAID_BILL = "v1/createOrderForPostpaidBill";

	/** 生成交通违章账单 */
	public static final String API_CREATE_ORDER_FOR_CAR_PECCANCY_BILL = "v1/createOrderForCarPeccancyBill";

	/** 生成信用卡罚息后账单 */
	public static final String API_CREATE_ORDER_FOR_CREDIT_CARD_BILL = "v1/createOrderForCreditCardBill";

	/** 生成话费充值账单 */
	public static final String API_CREATE_ORDER_FOR_PREPAID_BILL = "v1/createOrderForPrepaidBill";

	/** 支付 */
	public static final String API_PAY = "v1/pay";

	/** 支付接口版本2 */
	public static final String API_PAY_V2 = "v2/pay";

	/** 富富宝转账 */
	public static final String API_TRANSFER_FFB = "v1/transferFfb";

	/** 会员卡鉴权 */
	public static final String API_IS_VIP_CARD = "v1/isFftVipCard";

	/** 获取同步提示信息 */
	public static final String API_SYNC_TIPS = "v1/syncTips";

	/** 获取手机号码基础信息_接口2版本 */
	public static final String API_GET_MOBILE_INFO_V2 = "v2/getMobileInfo";

	/** 创建话费账单 */
	public static final String API_CREATE_ORDER_FOR_MOBILE_RECHARGE_BILL = "v1/createOrderForMobileRechargeBill";

	/** 上海交通违章查询 */
	public static final String API_QUERY_CAR_PECCANCY = "v1/queryCarPeccancy";

	/** 图片上传到服务器 */
	public static final String API_UPLOAD_PIC = "v1/uploadpic";

	/**
	 * Like every other API_ path it starts with its version segment and has no leading slash, so
	 * it appends directly to a base ending in "/".
	 */
	public static final String API_QUERY_CARD_INFO_BY_USER_ID = "v1/queryCardInfoByUserId";

	/**
	 * Relative path; by the descriptions here its base is HYDRA_BASE_URL, the service root, not
	 * HYDRA_HTML_BASE_URL, which serves static pages.
	 */
	public static final String API_DELETE_CREDIT_CARD_BY_CARD_NO = "v1/deleteCreditCardByCardNo";
	
	/** 支付成功 */
	public static final String PAY_STATUS_00 = "00";

	/** 支付中 */
	public static final String PAY_STATUS_01 = "01";

	/** 支付失败 */
	public static final String PAY_STATUS_02 = "02";

	/** 未退款 */
	public static final String REFUND_STATUS_00 = "00";

	/** 退款待处理 */
	public static final String REFUND_STATUS_01 = "01";

	/** 退款处理中 */
	public static final String REFUND_STATUS_02 = "02";

	/** 已退款 */
	public static final String REFUND_STATUS_03 = "03";

	/** 生成后 */
	public static final String NOTICE_STATUS_00 = "00";

	/** 下载后 */
	public static final String NOTICE_STATUS_01 = "01";

	/** 回执发起后 */
	public static final String NOTICE_STATUS_02 = "02";

	/** 默认银行卡号 */
	public static final String BANK_CODE_0001 = "0001";
	/*********** 券的接口 *********************/
	/* 查询账户可用用券列表的URL */
	public static final String API_LIST_COUPONS_BY_USER_ID = "v1/listCouponsByUserId";
	/* 查询客户可用优惠券，列表形式展示 */
	public static final String API_LIST_AVAILABLE_COUPONS = "v1/listAvailableCoupons";

	/** 客户车辆信息查询接口 */
	public static final String API_QUERY_CAR_INFO_BY_USER_ID = "v1/queryCarInfoByUserId";
	
	/* 消息相关URL */
	/* 分页查询消息的URL */
	public static final String API_PULL_MESSAGE_BY_PAGE = "v1/pullMessageByPage";
	/* 查询消息的URL */
	public static final String API_PULL_MESSAGE = "v1/pullMessage";
	/* 阅读消息的URL */
	public static final String API_READ_MESSAGE = "v1/readMessage";
	
	/** 查看本人自动还款信息的URL */
	public static final String API_GET_AUTOPAY_ACC_INFO = "v1/getAutopayAccInfo";
	
	/** 绑定信用卡 */
	public static final String API_AUTOPAY_BINDING_CARD = "v1/autopayBindingCard";
	
	/** 查询自动还款账单 */
	public static final String API_QUERY_AUTOPAY_AUTH = "v1/queryAutopayAuth";
	
	/** 修改账单名称 */
	public static final String API_MODIFY_AUTOPAY_AUTH_BILL_NAME = "v1/modifyAutopayAuthBillName";
	
	/** 解约自动还款 */
	public static final String API_CANCEL_AUTOPAY_AUTH = "v1/cancelAutopayAuth";
	
	/** 查询自动还款账单 */
	public static final String API_QUERY_AUTOPAY_BILL = "v1/queryAutopayBill";

	/** 添加自动还款账单 */
	public static final String API_ADD_AUTOPAY_AUTH = "v1/addAutopayAuth";
	
	/** 查看所有收款机构(已扫账单) */
	public static final String API_VALIDATE_BILL_BY_ORG_AND_BILL_NO = "v1/validateBillByOrgAndBillNo";
	
	/** 所有收款机构(条形码) */
	public static final String API_LIST_ORG_AND_SEARCH_ITEM_FILTER = "v1/listOrgAndSearchItemFilter";
	
	/** 扫描信用卡账单明细 */
	public static final String API_QUERY_AUTOPAY_BILL_DTL = "v1/queryAutopayBillDtl";
	
	/** 首页Banner图 */
	public static final String API_LIST_BANNER = "v1/listBanner";

	/** 验证用户绑定的银行卡  */
	public static final String API_VERIFY_BANK_CARD = "v1/verifyBankCard";

	/** 验证信用卡是否已绑定  */
	public static final String API_VALIDATE_CREDIT_CARD_BIN = "v1/validateCreditCardBin";

	/** 绑定银行卡  */
	public static final String API_BIND_BANK_CARD = "v1/bindBankCard";
	
	/** 查询银行卡信息 */
	public static final String API_LIST_BANK_CARD = "v1/listBankCard";
	
	/** 添加会员卡 */
	public static final String API_ADD_VIP_CARD = "v1/addFftVipCard";
	
	/** 查询会员卡信息 */
	public static final String API_LIST_MEMBER_CARD = "v1/listFftCard";
	
	/** 解绑银行卡  */
	public static final String API_UNBIND_BANK_CARD = "v1/unbindBankCard";
	
	/** 删除会员卡 */
	public static final String API_REMOVE_VIP_CARD = "v1/removeFftVipCard";
	
	/** 更换会员卡 */
	public static final String API_TRANSFER_MEMBER_CARD = "v1/transferFftCard";
	
	/***********营销活动接口*******************/
	
	/** 系统营销活动重定向路径 */
	public static final String ACTIVITY_REDIRECT_PATH = "activity/activityRedirect.do";
	
	/*****************参数*******************/
	
	/** 后台服务基本路径 */
	public static final String HYDRA_BASE_URL = "https://pay.service.example:1443/hydra/";


	/** xml头标签 */
	public static final String XML_DECLARATION = "<?xml version=\"1.0\" encoding=\"utf-8\"?>";

	/** 版本号 */
	public static final String API_VERSION = "v1";

	/** 关于页面链接地址 */
	public static final String ABOUT_PAGE_URL = HYDRA_HTML_BASE_URL + "about.html";

	/** 尚未在系统中录入二维码的对公户URL */
	public static final String UNSCAN_ORG_PAGE_URL = HYDRA_HTML_BASE_URL + "unscanOrg.html";

	/** 支持扫描的对公户URL */
	public static final String SUPPORT_ORG_PAGE_URL = HYDRA_HTML_BASE_URL + "supportOrg.html";

	/** 支持的号段URL */
	public static final String SUPPORT_MOBILE_PAGE_URL = HYDRA_HTML_BASE_URL + "supportMobile.html";

	/** 会员卡交易限额说明页面URL */
	public static final String MEMBER_CARD_TXN_LIMIT_PAGE_URL = HYDRA_HTML_BASE_URL + "fftCardTxnLimit.html";

	/** 富富宝转入限额说明页面URL */
	public static final String FFB_CHARGE_LIMIT_PAGE_URL = HYDRA_HTML_BASE_URL + "ffbChargeLimit.html";

	/** 富富宝转出限额说明页面URL */
	public static final String FFB_TRAF_LIMIT_PAGE_URL = HYDRA_HTML_BASE_URL + "ffbTrafLimit.html";
	
	/** 支持的银行卡URL */
	public static final String SUPPORT_BANK_PAGE_URL = HYDRA_HTML_BASE_URL + "supportBank.html";
	
	//自动还款协议URL
	public static final String AUTOPAY_PROTOCOL_PAGE_URL = HYDRA_HTML_BASE_URL + "autopayProtocol.html";
	
	/** 富富宝向银行卡限额说明页面URL */
	public static final String FFB_RECHARGE_LIMIT_PAGE_URL = HYDRA_HTML_BASE_URL + "ffbRechargeLimit.html";
	
	/** 信用卡缴费界面的交通违章条高 */
	public static final String TRAFFIC_VIOLATION_PAGE_URL = HYDRA_HTML_BASE_URL + "trafficViolation.html";
	
	/** 选择信用卡缴费界面的税款页面 */	
	public static final String PAY_OFF_CREDIT_CARD_PAGE_URL = HYDRA_HTML_BASE_URL + "payOffCreditCard.html";
	
	/** 信用卡缴费开通界面的信用卡缴税协议 */
	public static final String PAY_OFF_PROTOCOL_PAGE_URL = HYDRA_HTML_BASE_URL + "payOffProtocol.html";
	
	/** 信用卡快捷界面的协议页面 */
	public static final String QUICK_PAY_PROTOCOL_PAGE_URL = HYDRA_HTML_BASE_URL + "quickPayProtocol.html";
	

	/** 最大尝试次数 */
	public static final int MAX_RETRY_COUNT = 10;

	/** 字段分隔符 */
	public static final String FIELD_SEPARATOR = ",";

	/** 数据库名称 */
	public static final String DATABASE_NAME = "ebpp.db";

	/** 交易返回码关键字 */
	public static final String RETURN_CODE_KEY = "returnCode";

	/** 交易错误信息关键字 */
	public static final String RETURN_MSG_KEY = "returnMsg";

	/** 响应正确状态编码 */
	public static final String SUCCESS_CODE = "0000";
}
