// Stand-in for the bank pay SDK's StringConstants (com.symetor.pay.constants.StringConstants; also
// imported as com.symetor.pay.d.StringConstants): the texts the pay screens show.
package com.symetor.pay.constants;

/**
 * Holds the fixed texts of the pay screens, grouped by screen: titles, labels, hints, prompts and
 * button texts. It also holds two length limits, FIRST_INPUT_MAX_LENGTH (4) and CODE_MAX_LENGTH
 * (6).
 */
public class StringConstants {
	// shared
	public static final String TITLE_TEXT = "建行账户支付";

	// confirm screen
	public static final String ACCOUNT_SECTION_TITLE = "请填写建行账户信息";
	public static final String ACCT_TYPE_30_HINT = "该账户还需填写有效期和校验码";
	public static final String ACCOUNT_LABEL = "账号";
	public static final String PIN_LABEL = "密码";
	public static final String FIRST_INPUT_LABEL = "有效期";
	public static final int FIRST_INPUT_MAX_LENGTH = 4;
	public static final String SECOND_INPUT_LABEL = "校验码";
	public static final int CODE_MAX_LENGTH = 6;
	public static final String INPUT_HINT = "请输入";
	public static final String LINK_TEXT = "《账户支付服务协议》";
	public static final String AGREEMENT_TEXT = "我已阅读并同意账户支付服务协议";
	public static final String AGREEMENT_REQUIRED_TEXT = "请先阅读并同意账户支付服务协议";
	public static final String ORDER_INFO_TITLE = "订单信息";
	public static final String MERCHANT_LABEL = "商户名称：";
	public static final String ORDER_ID_LABEL = "订单号：";
	public static final String PAYMENT_LABEL = "支付金额：";
	public static final String PAYMENT_UNIT = "元";
	public static final String ACCOUNT_NO_LABEL = "付款账号：";
	public static final String SMS_HINT_PREFIX = "请输入序号为";
	public static final String SMS_HINT_SUFFIX = "的短信验证码";
	public static final String COUNTDOWN_PREFIX = "剩余";
	public static final String COUNTDOWN_SUFFIX = "秒";
	public static final String NOTICE_TEXT = "短信验证码已发送至您的手机，请在有效时间内输入。";
	public static final String CONFIRM_BUTTON_TEXT = "确认支付";
	public static final String PAY_FAILED_TEXT = "支付未成功，请稍后重试";
	public static final String CANCEL_BUTTON_TEXT = "取消";
	public static final String ALERT_TITLE = "提示";
	public static final String CANCEL_ALERT_TEXT = "确定要取消本次支付吗？";
	public static final String ALERT_POSITIVE_TEXT = "确定";
	public static final String ALERT_NEGATIVE_TEXT = "取消";

	// history screen
	public static final String backText = "返回";
	public static final String menuText = "删除";
	public static final String tabLeftText = "常用账户";
	public static final String tabRightText = "账户管理";
	public static final String checkBoxText = "全选";
	public static final String noAccountText = "暂无账户记录";
	public static final String emptyText = "账户记录已失效，已全部清除";

	// result screen
	public static final String payResultMessage = "支付完成，交易信息如下：";
	public static final String journalLabel = "交易流水号：";
	public static final String branchIdLabel = "分行代码：";
	public static final String orderIdLabel = "订单号：";
	public static final String paymentLabel = "支付金额：";
	public static final String amountUnit = "元";
	public static final String accountNoLabel = "付款账号：";
	public static final String resultButtonText = "返回商户";
	public static final String resultNotifyMessage = "请记下交易流水号，以备查询。";

	// web page screen
	public static final String defaultWebTitle = "中国建设银行";
	public static final String menuButtonText = "关闭";
}
