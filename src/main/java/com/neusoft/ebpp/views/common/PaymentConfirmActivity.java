/*
 * Shows a confirmation screen for a bill payment or a top-up, built from the "bundle" extra of the
 * starting Intent, and starts one of several payment flows chosen by payMode. onCreate copies the
 * bundle into fields and labels. The next-step button then starts an external activity (mode 2),
 * posts to uiHandler (mode 3) or builds a parameter map (mode 4). Payment outcomes come back
 * through onActivityResult or handleCcbPayResult into handlePayResult, which on success sends a
 * recharge or write-off request and posts to delayHandler so showTransactionResult can report it.
 * Server responses given to onTransactionResult become toasts or dialogs by response type, and
 * successes write result data back into the shared bundle.
 */
package com.neusoft.ebpp.views.common;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.symetor.pay.a_2;
import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.model.TollInfo;
import com.neusoft.ebpp.net.BaseResponse;
import com.neusoft.ebpp.net.NetworkManager;
import com.neusoft.ebpp.net.TimeoutResponse;
import com.neusoft.ebpp.net.UnauthorizedResponse;
import com.neusoft.ebpp.net.charge.RechargeRequest;
import com.neusoft.ebpp.net.charge.RechargeResult;
import com.neusoft.ebpp.net.charge.WriteOffRequest;
import com.neusoft.ebpp.net.charge.WriteOffResult;
import com.neusoft.ebpp.net.payment.PaymentQuery;
import com.neusoft.ebpp.net.payment.PaymentResponse;
import com.neusoft.ebpp.net.payment.PaymentResult;
import com.neusoft.ebpp.net.payment.TollSearchResponse;
import com.neusoft.ebpp.net.simple.SimplePaymentResult;
import com.umeng.analytics.MobclickAgent;
import com.dallanex.creditcard.android.DallanexActivity;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

/**
 * 支付确认页面
 */
public class PaymentConfirmActivity extends BaseActivity implements Handler.Callback {

    /** 企业缴费时存放缴费公司TextView */
    private TextView paymentCompanyTextView;
    /** 存放缴费区域TextView */
    private TextView paymentAreaTextView;
    /** 存放缴费菜单TextView */
    private TextView paymentMenuTextView;
    /** 存放缴费条码TextView */
    private TextView barcodeNumberTextView;
    /** 存放缴费金额TextView */
    private TextView amountTextView;
    /** 存放项目名称 */
    private TextView projectNameTextView;
    /** 存放单位名称 */
    private TextView unitNameTextView;
    /** 确认页显示的缴费金额 */
    private TextView amountValueTextView;
    /** 确认页显示的缴费条码 */
    private TextView barcodeTextView;
    /** 区域名称 */
    private TextView areaNameTextView;
    /** 启动本页面的Intent */
    Intent getBundle;
    /** ACTIVITY传入的BUNDLE对象 */
    Bundle bundle;
    /** 上一步按钮 */
    private Button backButton;
    /** 返回首页 */
    private Button homeButton;
    /** 从哪个页面跳转过来 */
    String from;
    /** 缴费月份 */
    private String payDate;
    /** 缴费标识 */
    private String seqNo;
    /** 单位ID */
    private String unitId;
    /** 缴费金额 */
    String amount;
    /** 缴费条码 */
    String number;
    /** 请求条码 */
    private String requestBarcode;
    /** 缴费方式 */
    String payMode;
    /** 付款账户 */
    String accountNo;
    /** 缴费方式数组 */
    private String[] payTypes;
    /** 验证码输入框 */
    EditText valiCodeInput;
    /** 存放验证码LAYOUT */
    private LinearLayout valiCodeLayout;
    /** 重发验证码 */
    Button valiCodeSendButton;
    /** 确认支付 */
    Button nextStepButton;
    /**
     * Set in onCreate, where this activity registers itself with the application object.
     */
    private EBPPApplication app;
    /** 方式2 流水号 */
    String tradeNo;
    /**
     * Order number read from the bundle in modes 2, 3 and 4; shown in place of the account and
     * sent with recharge, write-off and mode-4 requests.
     */
    private String orderId;
    /** 方式3、4 流水号 */
    private String transactionNumber;
    /**
     * Only used as the log tag when handleMessage gets -1 back.
     */
    private String payChannel = "unionpay";
    /** 充值值付请求对象 */
    private RechargeRequest rechargeRequest;
    /** 销帐请求对象 */
    private WriteOffRequest writeOffRequest;
    /** 充值值付请求返回对象 */
    RechargeResult rechargeResult;
    /** 缴费请求返回对象 */
    WriteOffResult writeOffResult;
    /** 等待框 */
    Dialog progressDialog;
    PaymentQuery paymentQuery;
    /**
     * Read from the bundle only when from is "carConfirm", and its TollInfo fills the vehicle
     * labels.
     */
    private TollSearchResponse tollSearchResponse;
    TollInfo tollInfo;
    /** 销帐收费标识 */
    private String chargeType = "0";
    /** 请求返回对象 */
    BaseResponse pendingRequest;
    /**
     * Built in initHandler with this activity as its Callback, so every message posted to it runs
     * handleMessage.
     */
    Handler uiHandler = null;
    boolean flag;

    // 初始化句柄
    private void initHandler() {
        // Must run before any click can reach sendPluginCheckMessage, which is why onCreate calls
        // it before wiring the buttons.
        uiHandler = new Handler(this);
    }

    /**
     * 调用银行同步返回后，解析返回结果，判断支付是否完成，完成则发送充值或者销帐请求。
     *
     * @param code     结果
     * @param payModel 支付方式
     */
    private void handlePayResult(String code, int payModel) {
        // Each payModel has its own success word: 2 needs "0000", 3 needs "success", 4 needs "Y".
        // A "0000" under model 3 therefore counts as a failure.
        if (("0000".equals(code) && payModel == 2) ||
                ("success".equals(code) && payModel == 3) ||
                ("Y".equals(code) && payModel == 4)) {

            // from must be non-null here. Any value ending in "recharge" takes the recharge path,
            // and everything else is a write-off.
            if (from.endsWith("recharge")) {
                // 充值值付
                progressDialog = ToastUtil.createProgressDialog("", "正在充值...请稍后");
                progressDialog.show();
                rechargeRequest = new RechargeRequest();
                rechargeRequest.setAmount(amount);
                rechargeRequest.setNumber(bundle.getString("number"));
                rechargeRequest.setUserId(AppConfig.session.getUserId());
                rechargeRequest.setPayMode(payMode);
                rechargeRequest.setDeviceId(AppConfig.deviceId);
                rechargeRequest.setOrderId(orderId);
                rechargeRequest.setTradeNo(tradeNo);
                rechargeRequest.setUnitId(unitId);
                rechargeRequest.setChannel("acme");
                // 开始发送请求
                pendingRequest = NetworkManager.getInstance().send(rechargeRequest, this);
                // 交由delayHandler处理返回结果
                delayHandler.sendEmptyMessage(1);
            } else { // 缴费
                progressDialog = ToastUtil.createProgressDialog("", "正在销帐...请稍后");
                progressDialog.show();
                writeOffRequest = new WriteOffRequest();
                writeOffRequest.setUserId(AppConfig.session.getUserId());
                writeOffRequest.setOrgCode(AppConfig.orgCode);
                writeOffRequest.setDeviceId(AppConfig.deviceId);
                // Reads amount from the bundle at call time. After an earlier success the bundle's
                // "amount" has been overwritten with "transAmt", so a later call sends that value.
                writeOffRequest.setAmount(bundle.getString("amount"));
                writeOffRequest.setBarcode(requestBarcode);
                // A non-empty barcode always resets chargeType to "0". With no barcode, only
                // unitId "23", "25" or "28" sets "1". Any other unitId keeps whatever the field
                // already held, so a "1" from an earlier call carries over.
                if (!TextUtils.isEmpty(requestBarcode)) {
                    chargeType = "0";
                } else {
                    if ("23".equals(bundle.get("unitId")) || "25".equals(bundle.get("unitId"))
                            || "28".equals(bundle.get("unitId"))) {
                        chargeType = "1";
                    }
                }
                writeOffRequest.setChargeType(chargeType);
                writeOffRequest.setPayDate(payDate);
                writeOffRequest.setSeqNo(seqNo);
                writeOffRequest.setContractNo(bundle.getString("contractNo"));
                writeOffRequest.setOrderId(orderId);
                writeOffRequest.setTradeNo(tradeNo);
                writeOffRequest.setPayMode(payMode);
                writeOffRequest.setUnitId(unitId);
                writeOffRequest.setChannel("acme");
                // 开始发送请求
                pendingRequest = NetworkManager.getInstance().send(writeOffRequest, this);
                // 交由delayHandler处理返回结果
                delayHandler.sendEmptyMessage(2);
            }
        } else {
            // Failure dialog. Each known code/model pair picks its message. An unmatched pair,
            // such as code null under model 2, leaves the layout's default message text.
            final Dialog okDialog = new Dialog(AppConfig.currentActivity,
                    android.R.style.Theme_Translucent_NoTitleBar);
            okDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            okDialog.setContentView(R.layout.dialog_ok);
            if ("1001".equals(code) && payModel == 2) {
                ((TextView) okDialog.findViewById(R.id.dialog_message))
                        .setText(R.string.recharge_uncomplete);
            } else if ("1002".equals(code) && payModel == 2) {
                ((TextView) okDialog.findViewById(R.id.dialog_message)).setText(R.string.recharge_fail);
            } else if ("cancel".equals(code) && payModel == 3) {
                ((TextView) okDialog.findViewById(R.id.dialog_message))
                        .setText(R.string.recharge_uncomplete);
            } else if ("fail".equals(code) && payModel == 3) {
                ((TextView) okDialog.findViewById(R.id.dialog_message)).setText(R.string.recharge_fail);
            } else if ("N".equals(code) && payModel == 4) {
                ((TextView) okDialog.findViewById(R.id.dialog_message)).setText(R.string.recharge_fail);
            }
            ((Button) okDialog.findViewById(R.id.ok)).setText("确定");
            ((Button) okDialog.findViewById(R.id.ok))
                    .setOnClickListener(new View.OnClickListener() {
                        public void onClick(View view) {
                            okDialog.cancel();
                        }
                    });
            okDialog.show();

        }
    }

    // 建行手机支付返回结果
    void handleCcbPayResult(String result) {
        // Passes model 4, so handlePayResult treats only "Y" as success here.
        handlePayResult(result, 4);
    }

    // 处理充值、销帐请求的返回结果
    private Handler delayHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The dialog exists only after handlePayResult has gone down its success path, so this
            // check covers any other sender.
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
            showTransactionResult();
        }
    };

    // 显示充值或销帐结果
    private void showTransactionResult() {
        // Only reacts when pendingRequest is one of these three types. Any other value, null
        // included, leaves the screen unchanged.
        if (pendingRequest instanceof RechargeResult) {
            rechargeResult = (RechargeResult) pendingRequest;
            // On success, the bundle is rewritten for later use. "unitName" is copied from the
            // lowercase "unitname", "amount" from "transAmt", and "orderNO" from "reqOrderId".
            // "accountNo" is blanked, and tradeNo becomes "ssn".
            if (AppConfig.successCode.equals(rechargeResult.getCode())) {
                MobclickAgent.onEvent(this, "transSuccessID", AppConfig.session.getUserId());
                bundle.putString("unitName", bundle.getString("unitname"));
                bundle.putString("amount", bundle.getString("transAmt"));
                bundle.putString("number", bundle.getString("number"));
                bundle.putString("payMode", payMode);
                bundle.putString("accountNo", "");
                bundle.putString("ssn", tradeNo);
                bundle.putString("orderNO", bundle.getString("reqOrderId"));
                final Dialog dialog = new Dialog(AppConfig.currentActivity,
                        android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.recharge_success);
                ((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
                ((Button) dialog.findViewById(R.id.ok))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                dialog.show();
            } else {
                // Failure text comes only from AppConfig.errorMessages keyed by the result code,
                // not from the server message.
                ToastUtil.showMessage(AppConfig.errorMessages.get(rechargeResult.getCode()),
                        AppConfig.currentActivity);
            }
        } else if (pendingRequest instanceof WriteOffResult) {
            // Same bundle rewrite as the recharge branch; only the success message resource
            // differs.
            writeOffResult = (WriteOffResult) pendingRequest;
            if (AppConfig.successCode.equals(writeOffResult.getCode())) {
                MobclickAgent.onEvent(this, "transSuccessID", AppConfig.session.getUserId());
                bundle.putString("unitName", bundle.getString("unitname"));
                bundle.putString("amount", bundle.getString("transAmt"));
                bundle.putString("number", bundle.getString("number"));
                bundle.putString("payMode", payMode);
                bundle.putString("accountNo", "");
                bundle.putString("ssn", tradeNo);
                bundle.putString("orderNO", bundle.getString("reqOrderId"));
                final Dialog dialog = new Dialog(AppConfig.currentActivity,
                        android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                ((TextView) dialog.findViewById(R.id.dialog_message)).setText(R.string.writeoff_success);
                ((Button) dialog.findViewById(R.id.ok)).setText(R.string.iknow);
                ((Button) dialog.findViewById(R.id.ok))
                        .setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                dialog.show();
            } else {
                ToastUtil.showMessage(AppConfig.errorMessages.get(writeOffResult.getCode()),
                        AppConfig.currentActivity);
            }
        } else if (pendingRequest instanceof TimeoutResponse) {
            // A timeout gets the generic communication-error string instead of a code lookup.
            ToastUtil.showMessage(getString(R.string.communication_exception_hit), AppConfig.currentActivity);
        }
    }

    // 启动联动优势信用卡支付
    private void startDallanex(String tradeNo) {
        // Request code 101 is the value onActivityResult checks to treat the returned data as a
        // mode-2 result.
        Intent intent = new Intent();
        intent.putExtra("tradeNo", tradeNo);
        intent.putExtra("payType", 9);
        intent.setClass(this, DallanexActivity.class);
        startActivityForResult(intent, 101);
    }

    // 隐藏软键盘
    private void hideSoftInput() {
        ((InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(valiCodeInput.getWindowToken(), 0);
    }

    // 通知uiHandler检查银联支付控件
    private void sendPluginCheckMessage() {
        // The message carries no data; handleMessage reads transactionNumber from the field
        // instead.
        Message message = uiHandler.obtainMessage();
        uiHandler.sendMessage(message);
    }

    @Override
    public final void onTransactionResult(BaseResponse response) {
        // The superclass handler runs first, and then this method reports by concrete response
        // type.
        super.onTransactionResult(response);
        // A null response means no reply at all and gets a fixed network-error toast.
        if (response == null) {
            ToastUtil.showMessage("网络连接错误，请检查您的网络环境", AppConfig.currentActivity);
        } else if (response instanceof TimeoutResponse) {
            // 超时
            ToastUtil.showMessage("网络连接超时", AppConfig.currentActivity);
        } else if (response instanceof PaymentResult) {
            // 销帐,上传缴费结果
            PaymentResult result = (PaymentResult) response;
            String resultCode = result.getCode();
            String message = result.getMessage();
            // Success is "00" in code, or in message when code is null. Example: code null with
            // message "00" succeeds, while code "01" with message "00" fails.
            if (!"00".equals(resultCode == null ? message : resultCode)) {
                // When code and message are both non-empty, the server message is shown. The one
                // exception is code "MB" under payMode "0", which uses the mapped "MB" text
                // instead.
                if (!TextUtils.isEmpty(resultCode) && !TextUtils.isEmpty(message)) {
                    if ("MB".equals(resultCode.trim())) {
                        if ("0".equals(payMode)) {
                            ToastUtil.showMessage(AppConfig.errorMessages.get("MB"), AppConfig.currentActivity);
                        } else {// 其他方式显示服务器返回的提示消息
                            ToastUtil.showMessage(result.getMessage().trim(), AppConfig.currentActivity);
                        }
                    } else {
                        ToastUtil.showMessage(result.getMessage().trim(), AppConfig.currentActivity);
                    }
                } else {
                    // Code or message is empty or null, so the text comes from errorMessages keyed
                    // by code, or by message when code is null.
                    String key = "";// 按返回码匹配提示信息
                    if (resultCode != null) {
                        key = resultCode;
                    } else {
                        key = message;
                    }
                    ToastUtil.showMessage(AppConfig.errorMessages.get(key), AppConfig.currentActivity);
                }
            } else {
                MobclickAgent.onEvent(this, "transSuccessID", AppConfig.session.getUserId());
                final Dialog dialog = new Dialog(AppConfig.currentActivity,
                        android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                ((TextView) dialog.findViewById(R.id.dialog_message)).setText("支付成功");
                ((Button) dialog.findViewById(R.id.ok)).setText("确定");
                // On success the payment month, trade date, order number, ssn and sign are stored
                // in the bundle before the dialog is shown.
                bundle.putString("payMonth", result.getPayMonth());
                bundle.putString("tradeDate", result.getTradeDate());
                bundle.putString("orderNO", result.getOrderNo());
                bundle.putString("ssn", result.getSsn());
                bundle.putString("sign", result.getSign());
                ((Button) dialog.findViewById(R.id.ok))
                        .setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                            }
                        });
                dialog.show();
            }
        } else if (response instanceof PaymentResponse) {
            // 缴费结果
            PaymentResponse result = (PaymentResponse) response;
            String resultCode = result.getCode();
            // Uses the same "00" success rule as above. On failure the verification code box is
            // cleared so a new code must be typed.
            if (!"00".equals(resultCode == null ? result.getMessage() : resultCode)) {
                valiCodeInput.setText(null);
                if (resultCode == null) {
                    // Null code means the message itself is the key. An empty code gets the
                    // generic failure string, and any other code shows the server message.
                    ToastUtil.showMessage(AppConfig.errorMessages.get(result.getMessage()), AppConfig.currentActivity);
                } else if ("".equals(resultCode)) {
                    ToastUtil.showMessage(getString(R.string.recharge_fail), AppConfig.currentActivity);
                } else {
                    ToastUtil.showMessage(result.getMessage().trim(), AppConfig.currentActivity);
                }
            } else {
                MobclickAgent.onEvent(this, "transSuccessID", AppConfig.session.getUserId());
                // Success here only shows a short toast: no dialog, no bundle update and no
                // finish.
                Toast.makeText(AppConfig.currentActivity, "支付成功", Toast.LENGTH_SHORT).show();
            }
        } else if (response instanceof SimplePaymentResult) {
            SimplePaymentResult simplePaymentResult = (SimplePaymentResult) response;
            String resultCode = simplePaymentResult.getCode();
            String message = simplePaymentResult.getMessage();
            // Same rules as the PaymentResult branch, except that "MB" always maps through
            // errorMessages whatever payMode is.
            if (!"00".equals(resultCode == null ? message : resultCode)) {
                if (!TextUtils.isEmpty(resultCode) && !TextUtils.isEmpty(message)) {
                    if ("MB".equals(resultCode.trim())) {
                        ToastUtil.showMessage(AppConfig.errorMessages.get("MB"), AppConfig.currentActivity);
                    } else {
                        ToastUtil.showMessage(simplePaymentResult.getMessage().trim(), AppConfig.currentActivity);
                    }
                } else {
                    String key = "";
                    if (resultCode != null) {
                        key = resultCode;
                    } else {
                        key = message;
                    }
                    ToastUtil.showMessage(AppConfig.errorMessages.get(key), AppConfig.currentActivity);
                }
            } else {
                MobclickAgent.onEvent(this, "transSuccessID", AppConfig.session.getUserId());
                final Dialog dialog = new Dialog(AppConfig.currentActivity,
                        android.R.style.Theme_Translucent_NoTitleBar);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_ok);
                ((TextView) dialog.findViewById(R.id.dialog_message)).setText("支付成功");
                ((Button) dialog.findViewById(R.id.ok)).setText("确定");
                ((Button) dialog.findViewById(R.id.ok))
                        .setOnClickListener(new android.view.View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dialog.cancel();
                                // Unlike the other success dialogs, confirming this one also
                                // closes the activity.
                                PaymentConfirmActivity.this.finish();
                            }
                        });
                dialog.show();
            }
        } else if (response instanceof UnauthorizedResponse) {
            // Only code "21" produces a message. Other unauthorized codes, or an empty code, are
            // silent.
            String code = ((UnauthorizedResponse) response).getCode();
            if (!TextUtils.isEmpty(code)) {
                if ("21".equals(code)) {
                    ToastUtil.showMessage("您是未认证用户，请先认证", AppConfig.currentActivity);
                }
            }
        }
    }

    // 支付结果回调
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 101 returning result 88888 is read as a mode-2 result. The "umpResultCode"
        // extra is passed on as the code, and the message extra is read but not used.
        if (101 == requestCode && resultCode == 88888) {
            String resultCode1 = data.getStringExtra("umpResultCode");
            data.getStringExtra("umpResultMessage");
            handlePayResult(resultCode1, 2);
            super.onActivityResult(requestCode, resultCode, data);
        } else {
            // This toast appears for every other request/result pair. The payMode "3" block below
            // runs on its own after either branch.
            Toast.makeText(this, "支付失败", Toast.LENGTH_LONG).show();
        }
        // The branches below all pass str to handlePayResult with model 3. That method compares
        // case-sensitively, so only the lowercase "success", "fail" and "cancel" match there.
        // Example: "SUCCESS" ends in the failure dialog with the default text.
        if ("3".equals(payMode)) {// 如果银联手机支付标识为3 表示银联控件支付
            if (data != null) {
                // This local bundle hides the field of the same name. It expects the extras to
                // hold a non-null "pay_result" string.
                Bundle bundle = data.getExtras();
                String str = bundle.getString("pay_result");
                if (str.equalsIgnoreCase("success")) { // 支付成功
                    handlePayResult(str, 3);
                } else if (str.equalsIgnoreCase("fail")) { // 支付失败
                    handlePayResult(str, 3);
                } else if (str.equalsIgnoreCase("cancel")) { // 用户取消了支付
                    handlePayResult(str, 3);
                } else {
                    handlePayResult(str, 3);
                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.paymentconfirm);
        // Registers this activity with the application object before anything else touches the
        // view.
        app = (EBPPApplication) getApplication();
        app.addActivity(this);
        initHandler();

        ((TextView) findViewById(R.id.text)).setText(R.string.paymentConfirmTitle);

        paymentCompanyTextView = (TextView) findViewById(R.id.paymentCompanyTextView);
        paymentAreaTextView = (TextView) findViewById(R.id.paymentAreaTextView);
        paymentMenuTextView = (TextView) findViewById(R.id.paymentMenuTextView);
        barcodeNumberTextView = (TextView) findViewById(R.id.barcodenumberTextView);
        amountTextView = (TextView) findViewById(R.id.amountTextView);
        projectNameTextView = (TextView) findViewById(R.id.projectName);
        unitNameTextView = (TextView) findViewById(R.id.unitName);
        amountValueTextView = (TextView) findViewById(R.id.amount);
        barcodeTextView = (TextView) findViewById(R.id.barcode);
        amountTextView = (TextView) findViewById(R.id.amountTextView);
        backButton = (Button) findViewById(R.id.backbutton);
        areaNameTextView = (TextView) findViewById(R.id.areaName);

        // The back and home buttons both just finish this activity.
        backButton.setOnClickListener(new MyButtonClick());
        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new HomeButtonClick());
        valiCodeInput = (EditText) findViewById(R.id.valicode);
        valiCodeLayout = (LinearLayout) findViewById(R.id.valicodeLayout);
        valiCodeSendButton = (Button) findViewById(R.id.valicodeSend);
        valiCodeSendButton.setOnClickListener(new OnClickListener() {
            // 点击发送验证码
            @Override
            public void onClick(View v) {
                hideSoftInput();
                // Sending a code here only hides the keyboard and raises flag.
                flag = true;
            }
        });

        // 把payment中的Intent拿过来，照顾充值、缴费两个界面
        getBundle = getIntent();
        // If the extra is missing, every field stays null. payMode null then matches no mode, the
        // code layout is hidden, and the next-step button does nothing.
        bundle = getBundle.getBundleExtra("bundle");
        if (bundle != null) {
            from = bundle.getString("from");
            payDate = bundle.getString("payDate");
            payMode = bundle.getString("payMode");
            // The key is spelled "SeN0" exactly as the sender must use it.
            seqNo = bundle.getString("SeN0");

            areaNameTextView.setText(bundle.getString("area"));
            unitId = bundle.getString("unitId");
            amount = bundle.getString("amount");
            number = bundle.getString("number");
            requestBarcode = bundle.getString("requestBarcode");
            // payMode must parse as an integer, and the label is taken one slot past it. Example:
            // payMode "2" shows pay_type entry 3, so the array needs at least payMode+2 entries.
            payTypes = getResources().getStringArray(R.array.pay_type);
            payMode = bundle.getString("payMode");
            accountNo = bundle.getString("accountNo");
            ((TextView) findViewById(R.id.payMode)).setText(payTypes[Integer.parseInt(payMode) + 1]);
            ((TextView) findViewById(R.id.payAccount)).setText(accountNo);
            // The car flow requires a serialized TollSearchResponse under "tollSearchResponse".
            // Its labels come from TollInfo instead of the bundle.
            if ("carConfirm".equals(from)) {
                // 把传进来的Bundle中的车辆信息给tollInfo对象，从tollInfo对象读取信息，对当前界面赋值
                tollSearchResponse = (TollSearchResponse) bundle.getSerializable("tollSearchResponse");
                tollInfo = tollSearchResponse.getTollInfo();
                paymentCompanyTextView.setText(getString(R.string.paymentMenu));
                paymentAreaTextView.setText(getString(R.string.carNameAndNum));
                paymentMenuTextView.setText(getString(R.string.carno));
                barcodeNumberTextView.setText(getString(R.string.carPaymentSetWay));
                amountTextView.setText(getString(R.string.carPayMonery));

                projectNameTextView.setText(tollInfo.getCarNo());
                unitNameTextView.setText(getString(R.string.carFeeInfo));
                areaNameTextView.setText(tollInfo.getCarName());
                // Amount must parse as a double and is shown with two decimals. Example: "12.5"
                // becomes "12.50".
                amountValueTextView.setText(new DecimalFormat("0.00").format(Double.parseDouble(bundle
                        .getString("amount"))));
                barcodeTextView.setText(bundle.getString("unitName"));
            } else {
                // from must be non-null. Recharge screens relabel the number field but otherwise
                // share the bill layout.
                if (from.endsWith("recharge")) {
                    barcodeNumberTextView.setText("充值号码");
                }
                projectNameTextView.setText(bundle.getString("projectName"));
                unitNameTextView.setText(bundle.getString("unitName"));
                amountValueTextView.setText(amount);
                barcodeTextView.setText(number);
            }
            // Mode 2 keeps tradeNo for startDallanex. Modes 3 and 4 keep the bundle's "tn" as
            // transactionNumber, which handleMessage and startCcbPayment use. All three show
            // orderId in place of the account.
            if ("2".equals(payMode)) {
                tradeNo = bundle.getString("tradeNo");
                orderId = bundle.getString("orderId");
                ((TextView) findViewById(R.id.paymentNo)).setText("订单号");
                ((TextView) findViewById(R.id.payAccount)).setText(orderId);
                ((Button) findViewById(R.id.nextStep)).setText("选择银行");
            } else if ("3".equals(payMode)) { // 手机银联支付时 流水号 订单号如下赋值
                transactionNumber = bundle.getString("tn");
                orderId = bundle.getString("orderId");
                ((TextView) findViewById(R.id.paymentNo)).setText("订单号");
                ((TextView) findViewById(R.id.payAccount)).setText(orderId);
                ((Button) findViewById(R.id.nextStep)).setText("选择银行");
            } else if ("4".equals(payMode)) {// 建行手机支付
                transactionNumber = bundle.getString("tn");
                orderId = bundle.getString("orderId");
                ((TextView) findViewById(R.id.paymentNo)).setText("订单号");
                ((TextView) findViewById(R.id.payAccount)).setText(orderId);
                ((Button) findViewById(R.id.nextStep)).setText("进入建行手机支付");
            }

        }
        nextStepButton = (Button) findViewById(R.id.nextStep);
        // Stays enabled, so repeated taps start the chosen flow again.
        nextStepButton.setEnabled(true);
        nextStepButton.setOnClickListener(new OnClickListener() {
            // 点击进入下一步
            @Override
            public void onClick(View v) {
                // Only payMode "0" needs a non-empty code. Other modes skip the check, and the
                // code is never read afterwards.
                String newCode = valiCodeInput.getText().toString().trim();
                if ("0".equals(payMode) && newCode.equals("")) {
                    ToastUtil.showMessage("验证码不能为空", PaymentConfirmActivity.this);
                    return;
                }
                hideSoftInput();
                if ("2".equals(payMode)) {
                    startDallanex(tradeNo);
                } else if ("3".equals(payMode)) {
                    sendPluginCheckMessage();
                } else if ("4".equals(payMode)) {
                    startCcbPayment();
                }
            }
        });
        // The code input is shown only for payMode "0". Every other value, null included, hides
        // it.
        if ("0".equals(payMode)) { // 方式0需要输入验证码
            valiCodeLayout.setVisibility(View.VISIBLE);
        } else {
            valiCodeLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Back button handler; it simply closes this screen.
     */
    private class MyButtonClick implements OnClickListener {
        public void onClick(View view) {
            PaymentConfirmActivity.this.finish();
        }
    }

    /**
     * Home button handler; like the back button, it only finishes this activity.
     */
    private class HomeButtonClick implements OnClickListener {
        public void onClick(View view) {
            PaymentConfirmActivity.this.finish();
        }
    }

    // 建行支付
    @SuppressWarnings("unchecked")
    protected final void startCcbPayment() {
        // Raw Map, hence the unchecked suppression. ORDERID, PAYMENT and MAGIC come from the
        // orderId, amount and transactionNumber fields set in onCreate, and the other entries are
        // fixed.
        Map map = new HashMap();
        map.put("TXCODE", "SP7010");
        map.put("MERCHANTID", "YOUR_MERCHANT_ID");
        map.put("ORDERID", orderId);
        map.put("PAYMENT", amount);
        map.put("ACCOUNTPAY", "Y");
        map.put("MBANKPAY", "N");
        map.put("POSID", "YOUR_POS_ID");
        map.put("BRANCHID", "310000000");
        map.put("WAPVER", "1.2");
        map.put("CURCODE", "01");
        map.put("MAGIC", transactionNumber);
        Log.e("parameter", map.toString());
        a_2.a(this, map, new CcbPayCallback(this));
    }

    // 提示回调APP界面
    public final void showReturnToAppDialog() {
        // Built on AppConfig.currentActivity, not this activity. It cannot be dismissed by tapping
        // outside, only with the button.
        final Activity activity = AppConfig.currentActivity;
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_ok);
        dialog.setCanceledOnTouchOutside(false);
        ((TextView) dialog.findViewById(R.id.dialog_message))
                .setText("“订单支付成功”后，请立即点击“返回应用”以完成本次交易");
        ((Button) dialog.findViewById(R.id.ok)).setText("确定");
        ((Button) dialog.findViewById(R.id.ok))
                .setOnClickListener(new android.view.View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });
        dialog.show();
    }

    // 检查银联支付控件
    @Override
    public boolean handleMessage(Message message) {
        // Any result other than -1 is ignored. On -1 a two-button dialog appears in which both
        // buttons only close it.
        int ret = com.a.a.a(this, transactionNumber, "00");
        if (ret == -1) {
            Log.e(payChannel, " plugin not found or need upgrade!!!");
            final Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(R.layout.dialog_okcancel);
            ((TextView) dialog.findViewById(R.id.dialog_message)).setText("完成购买需要安装银联支付控件，是否安装？");
            ((TextView) dialog.findViewById(R.id.dialog_title)).setText("提示");
            ((Button) dialog.findViewById(R.id.ok)).setText("确定");
            ((Button) dialog.findViewById(R.id.cancel)).setText("取消");
            ((Button) dialog.findViewById(R.id.ok))
                    .setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
            ((Button) dialog.findViewById(R.id.cancel))
                    .setOnClickListener(new android.view.View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.cancel();
                        }
                    });
            dialog.show();
        }
        // Returning false lets the Handler's own handleMessage run after this callback.
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    // 置空焦点
    @Override
    protected void onPause() {
        super.onPause();
        // Clearing focus on pause keeps the code box from holding focus when the screen comes
        // back.
        valiCodeInput.clearFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume clears focus, resets the title and empties the code box, so a return from an
        // external payment screen starts with a blank code.
        valiCodeInput.clearFocus();
        ((TextView) findViewById(R.id.text)).setText("支付确认");
        valiCodeInput.setText(null);
    }
}
