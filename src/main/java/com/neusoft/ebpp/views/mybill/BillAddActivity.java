/*
 * Adds a frequently paid bill account or phone number for the currently selected city. onResume
 * reads the city from CityListProvider and calls updateBillTypes on first load or when the area
 * code differs from AppConfig.lastAreaCode; that method fills the bill type spinner or shows a "no
 * business" dialog. The static helpers act on a passed activity, filling its fields or building
 * the add and carrier-lookup requests from them. handleResult dispatches on the response type, and
 * the carrier lookup result sets operatorCode and phoneValid, which the add request later reads.
 * addType ("bill" or "phone") chooses which layout is shown and how the request is filled.
 */
package com.neusoft.ebpp.views.mybill;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BillOrganization;
import com.neusoft.ebpp.model.BillType;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.bill.AddBillRequest;
import com.neusoft.ebpp.protocol.bill.AddBillResponse;
import com.neusoft.ebpp.protocol.mobile.CarrierRequest;
import com.neusoft.ebpp.protocol.mobile.CarrierResponse;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.city.CityListProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 添加常付账单界面
 */
public class BillAddActivity extends BaseActivity {

    // 应用程序持有对象
    private EBPPApplication app;

    // 用户编号输入框
    EditText uidEdit;
    // 单位下拉框
    Spinner unitsSpinner;
    // 账单类型下拉框
    private Spinner billTypeSpinner;
    // 校验类型下拉框
    Spinner checkTypeSpinner;
    // 标题文本
    private TextView titleText;
    // 返回按钮
    private Button backButton;
    // 主界面按钮
    private Button homeButton;

    // 确定按钮
    Button okButton;

    // 自定义名称输入框
    EditText customNameEdit;

    // 用户编号标签
    TextView uidText;
    // 手机号码归属信息
    TextView mobileText;

    // 电话号码输入框
    EditText phoneEdit;

    // 城市名称
    String cityName;
    /**
     * Sent as the region code in the add request.
     */
    String regionCode;
    // 地区代码
    String areaCode;
    // 用户编号标签的文字
    String selectedUid;
    /**
     * Sent as the city code in the add request.
     */
    String cityCode;
    String phoneNumber;
    List<BillOrganization> billList;
    List<String> billNames;
    List<String> billCodes;
    List<String> unitNames;
    List<String> unitCodes;
    List<String> checkTypeNames;
    String checkTypeCode;
    List<String> checkTypeValues;
    /**
     * Account number sent for bill adds; phone adds read phoneEdit instead.
     */
    String userCode;
    // 运营商代码
    String operatorCode;
    String channelCode;

    // 常付账单布局
    LinearLayout usualBillLayout;
    // 常付电话布局
    LinearLayout usualPhoneLayout;
    // 常付账单按钮
    Button usualBillButton;
    // 常付电话按钮
    Button usualPhoneButton;
    // 无数据提示
    TextView noDataText;
    // 所选城市信息
    private CityListProvider sessionHelper = new CityListProvider(this);
    // 所选城市信息列表
    private List<String> cityNames;
    ArrayAdapter<String> billTypeAdapter;

    ArrayAdapter<String> spinnerAdapter;
    // 添加常付账单的请求
    AddBillRequest addBillRequest;
    // 添加常付账单的结果返回对象
    private AddBillResponse checkResponse;
    // 手机号码归属查询请求
    CarrierRequest phoneCheckRequest;
    // 手机号码归属查询的结果返回对象
    private CarrierResponse phoneCheckResponse;

    // 根布局
    private View rootView;

    // 未开通业务标识
    boolean noBusinessFlag;

    // 添加的类型(账单或电话)
    String addType;

    // 账单类型查询
    BillQueryService commonUtil = new BillQueryService();
    // 所选城市与上次相同标识
    private boolean sameAreaFlag = false;
    // 第一次加载默认城市时标识
    private boolean firstLoad = false;
    // 电话有效标识
    boolean phoneValid = false;

    // 电话业务代码
    private String phoneTypeCode = "9";

    // 电信运营商
    private String telecomOperatorCode = "22";
    // 移动运营商
    private String mobileOperatorCode = "23";
    // 联通运营商
    private String unicomOperatorCode = "24";

    // 账单类型名称
    private List<String> billTypeNames;
    // 账单类型代码
    List<String> billTypeCodes;

    /**
     * 记录用户编号标签，清空输入
     */
    static void resetInputs(BillAddActivity activity) {
        // The uid label text is saved before the inputs are cleared.
        activity.selectedUid = activity.uidText.getText().toString();
        activity.uidEdit.setText("");
        activity.customNameEdit.setText("");
        // Makes the custom name field editable again along with clearing it.
        activity.customNameEdit.setClickable(true);
        activity.customNameEdit.setEnabled(true);
    }

    /**
     * Bill类型更改时，更新按钮等操作
     */
    private void updateBillTypes() {
        // 取得该地区的账单类型
        List<BillType> billTypes = commonUtil.loadBillTypes(false, areaCode);
        // An empty list means the city has no business opened; the else branch sets
        // noBusinessFlag, hides the bill layout and disables the OK button.
        if (billTypes.size() != 0) {
            noBusinessFlag = false;
            noDataText.setVisibility(View.GONE);
            usualBillLayout.setVisibility(View.VISIBLE);

            // New lists on each call, so types from a previously selected city do not remain.
            billTypeNames = new ArrayList<String>();
            billTypeCodes = new ArrayList<String>();
            // 去掉电话类型，其余类型的名称和代码分别放入列表
            for (BillType bType : billTypes) {
                // Type "9" (phoneTypeCode) is left out because phones are added through the phone
                // layout; names and codes are appended together so a spinner position indexes both
                // lists, e.g. types [A:1, phone:9, B:3] give names [A, B] and codes [1, 3].
                if (!phoneTypeCode.equals(bType.getCode())) {
                    billTypeNames.add(bType.getName());
                    billTypeCodes.add(bType.getCode());
                }
            }

            // The adapter shows billTypeNames, so the selected position maps to billTypeCodes at
            // the same index.
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                    R.layout.spinner_text, billTypeNames);

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            billTypeSpinner.setAdapter(adapter);
            billTypeSpinner.setPromptId(R.string.elebilltypechoose);
            // Re-enables OK with its normal background, undoing the disabled state set when a city
            // has no business.
            okButton.setEnabled(true);
            okButton.setBackgroundResource(R.drawable.btn_bg);
        } else {
            noBusinessFlag = true;
            // The same message goes both to the page text and to the dialog.
            noDataText.setText("还未开通" + cityName + "的任何业务，请等待");
            noDataText.setVisibility(View.VISIBLE);
            usualBillLayout.setVisibility(View.GONE);
            // 初始化自定义弹出窗口
            final Dialog addbillDialog = new Dialog(AppConfig.currentContext,
                    android.R.style.Theme_Translucent_NoTitleBar);
            // Android requires the window feature to be requested before setContentView.
            addbillDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            addbillDialog.setContentView(R.layout.dialog_ok);
            final TextView dialogText = (TextView) addbillDialog
                    .findViewById(R.id.dialog_message);
            dialogText.setText("还未开通" + cityName + "的任何业务，请等待");
            ((Button) addbillDialog.findViewById(R.id.ok)).setText(R.string.iknow);
            ((Button) addbillDialog.findViewById(R.id.ok))
                    .setOnClickListener(new NoBusinessDialogListener(this, addbillDialog));

            // The dialog is built on AppConfig.currentContext rather than on this activity.
            addbillDialog.show();
            // OK stays disabled until a city with bill types is loaded.
            okButton.setEnabled(false);
            okButton.setBackgroundResource(R.drawable.btn_bg_click);
        }
    }

    /**
     * 清除焦点
     */
    private void clearEditFocus() {
        // Used from both onPause and onResume so no field keeps focus when the screen returns.
        uidEdit.clearFocus();
        customNameEdit.clearFocus();
        phoneEdit.clearFocus();
    }

    /**
     * 隐藏软键盘
     */
    static void hideSoftInput(BillAddActivity activity) {
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE; the keyboard is hidden for
        // the uid and custom name windows.
        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
        inputManager.hideSoftInputFromWindow(activity.uidEdit.getWindowToken(), 0);
        inputManager.hideSoftInputFromWindow(activity.customNameEdit.getWindowToken(), 0);
    }

    /**
     * 生成添加常付账单的请求
     */
    static void buildAddBillRequest(BillAddActivity activity) {
        // A new request is built on each call from the activity's current fields.
        activity.addBillRequest = new AddBillRequest();
        activity.addBillRequest.setUserId(AppConfig.loginUser.getUserId());
        activity.addBillRequest.setRegionCode(activity.regionCode);
        activity.addBillRequest.setCityCode(activity.cityCode);
        if ("phone".equals(activity.addType)) {
            activity.addBillRequest.setAccountNo(activity.phoneEdit.getText().toString());
        } else {
            activity.addBillRequest.setAccountNo(activity.userCode);
        }
        // For phone adds this is the carrier code chosen in handleResult from the carrier lookup.
        activity.addBillRequest.setOrgCode(activity.operatorCode);
        // Operate type is always "1" for this screen.
        activity.addBillRequest.setOperateType("1");
        if ("phone".equals(activity.addType)) {
            // Phone adds send phone type "1" and account type "2"; bill adds send account type
            // "0". BillManageActivity lists terminal type "2" entries with account type "2" as
            // phones.
            activity.addBillRequest.setPhoneType("1");
            activity.addBillRequest.setAccountType("2");
        } else {
            activity.addBillRequest.setAccountType("0");
        }
        activity.addBillRequest.setSource("neusoft");
    }

    /**
     * 生成手机号码归属查询请求
     */
    static void buildPhoneCheckRequest(BillAddActivity activity) {
        // The number is taken from the input exactly as typed.
        activity.phoneCheckRequest = new CarrierRequest();
        activity.phoneCheckRequest.setPhoneNumber(activity.phoneEdit.getText().toString());
    }

    /**
     * 返回结果后处理
     */
    @Override
    public final void handleResult(BaseResponse response) {
        // The base class handles the response first; this method then reacts by type.
        super.handleResult(response);
        // A null response means a processing error and is handled in the final else branch.
        if (response != null) {
            // 接收超时时，返回载入超时
            if (response instanceof TimeoutResponse) {
                // On timeout in phone mode, the phone is marked invalid and the failure text
                // replaces any earlier carrier info.
                ToastUtil
                        .show(getString(R.string.timeout), AppConfig.currentContext);
                if ("phone".equals(addType)) {
                    phoneValid = false;
                    mobileText.setText(R.string.mobile_fail);
                }
            } else if (response instanceof AddBillResponse) {
                // 添加常付账单的结果
                checkResponse = (AddBillResponse) response;
                // Success needs both the result code and the add result to equal
                // AppConfig.successCode.
                if (AppConfig.successCode.equals(checkResponse.getResultCode())
                        && AppConfig.successCode.equals(checkResponse.getAddResult())) {
                    // A success dialog appears only when the server returned a bill id; otherwise
                    // a message is looked up in AppConfig.errorMessages by the result code.
                    if (!TextUtils.isEmpty(checkResponse.getBillId())) {
                        // 初始化自定义弹出窗口
                        final Dialog addbillDialog = new Dialog(
                                AppConfig.currentContext,
                                android.R.style.Theme_Translucent_NoTitleBar);
                        addbillDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        addbillDialog.setContentView(R.layout.dialog_ok);
                        final TextView dialogText = (TextView) addbillDialog
                                .findViewById(R.id.dialog_message);
                        dialogText.setText(checkResponse.getMessage());
                        ((Button) addbillDialog.findViewById(R.id.ok))
                                .setText(R.string.iknow);
                        ((Button) addbillDialog.findViewById(R.id.ok))
                                .setOnClickListener(new AddResultDialogListener(this, addbillDialog));

                        addbillDialog.show();
                    } else {
                        ToastUtil
                                .show(AppConfig.errorMessages.get(checkResponse.getResultCode()),
                                        AppConfig.currentContext);
                    }

                } else {
                    // On failure the server's own message is shown.
                    ToastUtil.show(checkResponse.getMessage(), this);
                }
            } else if (response instanceof CarrierResponse) {
                // 手机号码归属查询结果
                phoneCheckResponse = (CarrierResponse) response;
                // Both carrier and location must be non-empty; if either is missing the phone is
                // invalid.
                if (TextUtils.isEmpty(phoneCheckResponse.getCarrier())
                        || TextUtils.isEmpty(phoneCheckResponse.getLocation())) {
                    phoneValid = false;
                    mobileText.setText(R.string.mobile_fail);
                } else {
                    // Displays as "<carrier><location>", before the carrier is matched.
                    mobileText.setText("<" + phoneCheckResponse.getCarrier() + ">" + "<"
                            + phoneCheckResponse.getLocation() + ">");
                    // Only these three carrier names set an operator code and mark the phone
                    // valid. Any other carrier is still displayed, but the phone is marked
                    // invalid.
                    if ("中国移动".equals(phoneCheckResponse.getCarrier())) {
                        // Carriers map to operator codes 23, 22 and 24, stored in operatorCode for
                        // the add request.
                        operatorCode = mobileOperatorCode;
                        phoneValid = true;
                    } else if ("中国电信".equals(phoneCheckResponse.getCarrier())) {
                        operatorCode = telecomOperatorCode;
                        phoneValid = true;
                    } else if ("中国联通".equals(phoneCheckResponse.getCarrier())) {
                        operatorCode = unicomOperatorCode;
                        phoneValid = true;
                    } else {
                        phoneValid = false;
                    }

                }
            }
        } else {
            // Toast提示，业务处理错误
            ToastUtil.show(getString(R.string.checkout),
                    AppConfig.currentContext);
            // With a null response in phone mode, the phone is also marked invalid and the failure
            // text is shown.
            if ("phone".equals(addType)) {
                phoneValid = false;
                mobileText.setText(R.string.mobile_fail);
            }
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // requestWindowFeature below must run before setContentView.
        super.onCreate(savedInstanceState);
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated with AppConfig.currentContext and then set as content.
        rootView = LayoutInflater.from(AppConfig.currentContext).inflate(R.layout.billadd,
                null);
        setContentView(rootView);
        app = (EBPPApplication) getApplication();
        // Registers this activity with the application object.
        app.addActivity(this);

        // 常付账单布局
        usualBillLayout = (LinearLayout) findViewById(R.id.usualbilllayout);

        // 常付电话布局
        usualPhoneLayout = (LinearLayout) findViewById(R.id.usualphonelayout);

        // 常付账单按钮
        usualBillButton = (Button) findViewById(R.id.usualbill);

        // 常付电话按钮
        usualPhoneButton = (Button) findViewById(R.id.usualphone);

        // 返回按钮
        backButton = (Button) findViewById(R.id.backbutton);
        // This screen has no back button; only home is wired.
        backButton.setVisibility(View.GONE);

        // 主界面按钮
        homeButton = (Button) findViewById(R.id.homebutton);

        // 确定按钮
        okButton = (Button) findViewById(R.id.mybillok);
        // Each button gets its own BillAddClickListener holding this activity.
        okButton.setOnClickListener(new BillAddClickListener(this));

        // 账单类型按钮
        usualBillButton.setOnClickListener(new BillAddClickListener(this));

        // 电话按钮
        usualPhoneButton.setOnClickListener(new BillAddClickListener(this));

        // 主页按钮
        homeButton.setOnClickListener(new BillAddClickListener(this));

        // 账单类型
        billTypeSpinner = (Spinner) findViewById(R.id.billtypespinner);
        // Changing the bill type spinner is handled by BillTypeSelectedListener.
        billTypeSpinner.setOnItemSelectedListener(new BillTypeSelectedListener(this));

        // 单位
        unitsSpinner = (Spinner) findViewById(R.id.unitsspinner);

        // 校验类型
        checkTypeSpinner = (Spinner) findViewById(R.id.checktypespinner);

        // 下拉框选择内容变更事件
        unitsSpinner.setOnItemSelectedListener(new UnitSelectedListener(this));
        // Unit and check type changes each go to their own listener.
        checkTypeSpinner.setOnItemSelectedListener(new CheckTypeSelectedListener(this));

        // 用户编号标签
        uidText = (TextView) findViewById(R.id.uids);

        // 手机号码归属信息
        mobileText = (TextView) findViewById(R.id.mobile);

        // 用户编号输入
        uidEdit = (EditText) findViewById(R.id.uidset);

        // 电话号码输入
        phoneEdit = (EditText) findViewById(R.id.phonenum);

        // 自定义名称输入
        customNameEdit = (EditText) findViewById(R.id.customname);

        // 无数据提示
        noDataText = (TextView) findViewById(R.id.nodatatitle);

        // 缺省为账单添加
        addType = "bill";

        // 加载默认城市的bill类型
        firstLoad = true;

    }

    /**
     * 界面失去焦点
     */
    @Override
    protected void onPause() {
        super.onPause();
        clearEditFocus();
    }

    /**
     * 重新显示本界面时
     */
    @Override
    protected void onResume() {
        // Runs after onCreate, so firstLoad is already true on the first call.
        super.onResume();
        // 取得所选城市信息
        cityNames = sessionHelper.getCityInfo();
        // 获取所选城市名称
        cityName = cityNames.get(1);
        // 地区Code
        areaCode = cityNames.get(3);
        // 判断所选城市与上次所选城市是否相同
        if (areaCode.equals(AppConfig.lastAreaCode)) {
            // Compares with the area code remembered from the last onResume, e.g. last "A" and now
            // "B" gives false, forcing a reload.
            sameAreaFlag = true;
        } else {
            sameAreaFlag = false;
        }
        // Stored before the reload check so the next onResume compares against this city.
        AppConfig.lastAreaCode = areaCode;
        titleText = (TextView) findViewById(R.id.text);
        titleText.setText("添加常付账单(" + cityName + ")");
        // The first load always fetches bill types, even when the area code matches the stored
        // one.
        if (firstLoad) {
            // 刷新账单类型
            updateBillTypes();
            // Later resumes reload only when sameAreaFlag is false.
            firstLoad = false;
        } else {
            // 如果城市有切换，则重新加载该城市的bill类型
            if (!sameAreaFlag) {
                // 刷新账单类型
                updateBillTypes();
            }
        }
        // Hides the layout not matching addType; onCreate sets addType to "bill".
        if ("phone".equals(addType)) {
            usualBillLayout.setVisibility(View.GONE);
        } else if ("bill".equals(addType)) {
            usualPhoneLayout.setVisibility(View.GONE);
        }
        clearEditFocus();
    }
}
