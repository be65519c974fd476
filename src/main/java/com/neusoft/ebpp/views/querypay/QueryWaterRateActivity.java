/*
 * Screen for querying a bill for one business project (water, electricity, gas, mobile,
 * broadband/landline or cable TV), chosen by the project code passed in the launch intent.
 * onCreate works out the project code from the "projectID" extra or, when a bill-manager bundle is
 * present, from the AccountVo in that bundle. It then reads the city info, sets the title and the
 * visibility of the password row, and either fills the charge-organization spinner or shows a "not
 * opened" dialog. Listener objects built with this activity handle the spinners, buttons and
 * fields. They reach shared state through package-private fields, the query-way lists and the
 * account-number preferences stored under preferenceName2. Server replies arrive in handleResponse
 * and handleErrorMessage, which show a toast or open BillConfirmActivity or
 * PaymentQueryResultActivity with a bundle of unit, project and area values.
 */
package com.neusoft.ebpp.views.querypay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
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
import com.neusoft.ebpp.model.AccountVo;
import com.neusoft.ebpp.model.BillAccount;
import com.neusoft.ebpp.model.BillItem;
import com.neusoft.ebpp.model.BillItem2;
import com.neusoft.ebpp.model.BillOrganization;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.bill.BillSearchRequest;
import com.neusoft.ebpp.protocol.bill.BillSearchResponse;
import com.neusoft.ebpp.commons.data.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.utils.city.CityListProvider;
import com.neusoft.ebpp.views.common.BillConfirmActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 水费界面
 */
public class QueryWaterRateActivity extends BaseActivity {
    /**
     * Built at field-initialisation time with this activity; onCreate reads its loadCityInfo list
     * by index: 0 area code, 1 area name, 2 user serial, 3 query type.
     */
    private CityListProvider preferenceHelper = new CityListProvider(this);
    /*
     * attribute define
     */
    LinearLayout accountNumberYesOrNoLayout;
    LinearLayout queryPayDateLayout;
    LinearLayout paymentAmountLayout;
    /**
     * Shown or hidden only through showPaymentPassword and hidePaymentPassword, which also set
     * payType to match.
     */
    private LinearLayout paymentPasswordLayout;
    LinearLayout barcodeLayout;
    TextView paymentAccountText;
    EditText passwordEdit;
    EditText accountNumberEdit;
    EditText amountEdit;

    private Spinner chargeOrgSpinner;
    private Spinner queryWaySpinner;
    private Button accountYesOrNoButton;
    private Button backButton;
    private Button homeButton;
    private Button nextButton;
    Button beginDateButton;

    UserInfo billQueryResult;
    private BillSearchResponse billSearchResponse;

    private EBPPApplication app;

    private BillQueryService billQueryService;

    private List<BillOrganization> chargeOrgList;
    List<String> chargeOrgNames;
    List<String> chargeOrgDisplayNames;

    List<String> queryWayNames;
    List<String> queryWayCodes;
    List<String> queryWayTypes;
    List<String> queryWayValues;
    List<String> queryWayExtras;

    private List<String> userInfo;
    private View rootView;

    /**
     * Set to "1" whenever the password row is shown and "3" whenever it is hidden; stays null if
     * the project code matches none of the branches in onCreate.
     */
    String payType;
    private String userSerial;
    private String areaCode;
    private String areaName;
    private String openedFlag;// 客户开通标识
    private String queryType;

    String accountNo;
    String unitName;
    String unitId;
    String projectId;
    String balanceText;
    private String projectName;
    private String businessName;
    /**
     * Concatenated with unitId and accountNo to form the preference key read by
     * restoreAccountNumber; a save must build the same key for the value to come back.
     */
    String keyPrefix;
    String sessionId;

    String fromPage;
    String accountName;
    /**
     * Recomputed on every onResume from whether AppConfig.session is non-null.
     */
    boolean hasAccountNumber;
    boolean isLoggedIn;

    ToastUtil toastHelper;

    BillSearchRequest billSearchRequest;
    private String accountType; // 账单管理传递来的参数
    String remark;
    String dueDate;
    String inputValue;
    String cityCode;
    String cityName;
    String districtCode;
    String districtName;
    String extraInfo;
    private Intent launchIntent;
    private Bundle launchBundle;

    /**
     * Name of the private SharedPreferences file shared by restoreAccountNumber and
     * saveAccountNumber.
     */
    String preferenceName2 = "querypay";

    /**
     * currentMonth holds the zero-based Calendar.MONTH value, and displayMonth is that value plus
     * one, so index 0 becomes 1.
     */
    private int currentYear;
    private int currentMonth;
    private int displayMonth;

    private Calendar calendar;

    /**
     * Parallel to chargeOrgNames and chargeOrgDisplayNames: position i in each list, and in the
     * spinner, describes the same organization.
     */
    private List<String> orgCodes;

    /**
     * Static helper taking the activity. It asks the input method manager to close the keyboard
     * once per edit field, using that field's window token. All three fields must already be bound
     * in onCreate.
     */
    static void hideSoftKeyboard(QueryWaterRateActivity activity) {

        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.accountNumberEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.amountEdit.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.passwordEdit.getWindowToken(), 0);

    }

    /**
     * Linear scan that selects every index whose code equals selectedValue, so the last match
     * wins. For example, with codes ["A","B","A"] and value "A" the spinner ends on index 2. If
     * nothing matches, the selection is left as it was. selectedValue must be non-null because
     * equals is called on it.
     */
    private static void selectMatchingItem(String selectedValue,
                                           Spinner types, List<String> codes) {

        int size = codes.size();
        for (int i = 0; i < size; i++) {

            if (selectedValue.equals(codes.get(i))) {

                types.setSelection(i, true);

            }
        }

    }

    /**
     * Asks the service for the organizations of the current projectId and queryType. When the
     * result is non-null it enables the spinner and fills three parallel lists, but the adapter
     * shows only the display names. A null result disables the spinner with the no-click
     * background and leaves the lists untouched.
     */
    private void loadChargeOrgs() {

        chargeOrgList = billQueryService.queryChargeOrgs(projectId, queryType,
                false, false, false);

        if (chargeOrgList != null) { // 账单机构
            chargeOrgSpinner
                    .setBackgroundResource(R.drawable.spinner_btn);
            chargeOrgSpinner.setClickable(true);

            chargeOrgNames = new ArrayList<String>();
            chargeOrgDisplayNames = new ArrayList<String>();
            orgCodes=new ArrayList<String>();
            for (BillOrganization org : chargeOrgList) {

                chargeOrgNames.add(org.getName());
                chargeOrgDisplayNames.add(org.getDisplayName());
                orgCodes.add(org.getCode());

            }

            // The adapter must be attached before selectMatchingItem runs below, because
            // setSelection indexes into the adapter's items.
            ArrayAdapter<String> chargeOrgAdapter = new ArrayAdapter<String>(
                    this, R.layout.spinner_text, chargeOrgDisplayNames);

            chargeOrgAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            chargeOrgSpinner.setAdapter(chargeOrgAdapter);

            // Only on the bill-manager path: this preselects the account's unit, loads the query
            // ways for unitId and pre-fills the account field with the account name. loadQueryWays
            // reads the unitId field, not the spinner selection.
            if ("billmanager".equals(fromPage)) { // 选中账户对应的收费单位
                selectMatchingItem(unitId, chargeOrgSpinner,
                        orgCodes);
                loadQueryWays();
                accountNumberEdit.setText(accountName);
            }

            chargeOrgSpinner.setPrompt("请选择账单机构");

        }else{
            chargeOrgSpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
            chargeOrgSpinner.setClickable(false);
        }


    }

    final void showPaymentPassword() {

        payType = "1";
        paymentPasswordLayout.setVisibility(View.VISIBLE);

    }

    final void hidePaymentPassword() {

        payType = "3";
        paymentPasswordLayout.setVisibility(View.GONE);

    }

    /**
     * Reads the saved account number under keyPrefix + unitId + accountNo from the preferenceName2
     * file. The default is an empty string, so the field is cleared when nothing has been saved
     * under that key.
     */
    final void restoreAccountNumber() {

        accountNumberEdit.setText(getSharedPreferences(preferenceName2,
                Context.MODE_PRIVATE).getString(keyPrefix + unitId + accountNo,
                ""));

    }

    /**
     * Rebuilds all five parallel query-way lists on every call, even when the service returns
     * null, so lists from an earlier unit are replaced by empty ones. Index i in each list
     * describes the same item and the same spinner position.
     */
    final void loadQueryWays() {

        List<BillItem> items = new ArrayList<BillItem>();
        items = billQueryService.queryQueryWays(unitId, projectId,
                true);

        queryWayNames = new ArrayList<String>();
        queryWayCodes = new ArrayList<String>();
        queryWayTypes = new ArrayList<String>();
        queryWayValues = new ArrayList<String>();
        queryWayExtras = new ArrayList<String>();
        if (items != null) {
            queryWaySpinner.setBackgroundResource(R.drawable.spinner_btn);
            queryWaySpinner.setClickable(true);
            for (BillItem item : items) {
                queryWayNames.add(item.getName());
                queryWayCodes.add(item.getCode());
                queryWayTypes.add(item.getType());
                queryWayValues.add(item.getValue());
                queryWayExtras.add(item.getExtra());

            }

            ArrayAdapter<String> queryWayAdapter = new ArrayAdapter<String>(
                    this, R.layout.spinner_text, queryWayNames);

            queryWayAdapter
                    .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);

            queryWaySpinner.setAdapter(queryWayAdapter);
            // On the bill-manager path this preselects the query way whose code equals the account
            // type taken from the AccountVo.
            if ("billmanager".equals(fromPage)) {
                selectMatchingItem(accountType, queryWaySpinner, queryWayCodes);

            }

            queryWaySpinner.setPrompt("请选择付费方式");
        }else{
            queryWaySpinner.setBackgroundResource(R.drawable.spinner_btn_noclick);
            queryWaySpinner.setClickable(false);
        }


    }

    /**
     * Called from both onPause and onResume so that none of the three edit fields keeps focus
     * across a pause.
     */
    private void clearAllFocus() {

        accountNumberEdit.clearFocus();
        amountEdit.clearFocus();
        passwordEdit.clearFocus();

    }

    /**
     * Static helper that copies the account field's text into inputValue and writes it under the
     * given key. commit writes synchronously, so a following restoreAccountNumber with the same
     * key reads the new value.
     */
    static void saveAccountNumber(QueryWaterRateActivity activity, String key) {

        activity.inputValue = activity.accountNumberEdit.getText().toString();
        SharedPreferences.Editor editor = activity.getSharedPreferences(
                activity.preferenceName2, Context.MODE_PRIVATE).edit();
        editor.putString(key, activity.inputValue);
        editor.commit();

    }

    /**
     * Dispatches on the reply type after the base class has handled it. A null reply shows the
     * check message and returns; a timeout shows the timeout message. A UserInfo reply is stored
     * globally in AppConfig.sessionInfo and the account number is restored. A BillSearchResponse
     * either shows an error message or opens the next screen.
     */
    @Override
    public final void handleResponse(BaseResponse response) {
        super.handleResponse(response);
        if (response == null) {
            ToastUtil.show(getString(R.string.checkout),
                    AppConfig.context);

            return;
        }
        if (response instanceof TimeoutResponse) {
            ToastUtil.show(getString(R.string.timeout),
                    AppConfig.context);
        } else if (response instanceof UserInfo) {

            billQueryResult = (UserInfo) response;
            AppConfig.sessionInfo = billQueryResult;

            restoreAccountNumber();
        } else if (response instanceof BillSearchResponse) {
            // Logs the search event twice, once plain and once with the project code as its value.
            MobclickAgent.onEvent(QueryWaterRateActivity.this,"billSearchNum");
            MobclickAgent.onEvent(QueryWaterRateActivity.this, "billSearchNum",
                    projectId);
            billSearchResponse = (BillSearchResponse) response;
            // A null code means the reply's message is a key into AppConfig.errorMessages, and the
            // toast shows the text looked up with that key.
            if (billSearchResponse.getCode() == null) {
                ToastUtil.show(
                        AppConfig.errorMessages.get(billSearchResponse
                                .getMessage()), AppConfig.context);


                return;
            }
            // Code "00" is the success branch; any other non-null code shows the reply's own
            // trimmed message.
            if ("00".equals(billSearchResponse.getCode())) {
                List<BillItem2> billlist = billSearchResponse.getItems();
                Bundle resultBundle = new Bundle();
                resultBundle.putString("unitName", unitName);
                resultBundle.putString("unitID", unitId);
                resultBundle.putString("projectID", projectId);
                resultBundle.putString("area", areaCode + "-" + areaName);
                resultBundle.putString("from", "querypay");
                Intent intent = new Intent();
                intent.putExtra("BillSearchResponse",
                        billSearchResponse);
                intent.putExtra("bundle", resultBundle);
                // Exactly one bill goes straight to BillConfirmActivity with that bill's amount,
                // number, contract number, pay date and serial, and its number is also sent as
                // requestBarcode. For example, 1 item opens the confirm screen, while 0 or 3 items
                // open PaymentQueryResultActivity with the whole response.
                if (billlist.size() == 1) {
                    resultBundle.putString("amount", billlist.get(0)
                            .getAmount());
                    resultBundle.putString("number", billlist.get(0)
                            .getNumber());
                    resultBundle.putString("requestBarcode", billlist
                            .get(0).getNumber());
                    resultBundle.putString("contractNo", billlist.get(0)
                            .getContractNo());
                    resultBundle.putString("payDate", billlist.get(0)
                            .getPayDate());
                    resultBundle.putString("SeN0", billlist.get(0)
                            .getSeNo());
                    intent.setClass(QueryWaterRateActivity.this,
                            BillConfirmActivity.class);
                } else {
                    intent.setClass(QueryWaterRateActivity.this,
                            PaymentQueryResultActivity.class);
                }
                // CLEAR_TOP makes an instance of the target already in the task come forward, and
                // the activities above it are removed.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            } else {
                ToastUtil.show(billSearchResponse.getMessage().trim(),
                        AppConfig.context);


            }
        }

    }

    /**
     * Turns an error string into a toast or a navigation. null means a network error and "timeout"
     * means a timeout. A message starting with "-1/" opens the confirm screen, and the exact
     * strings "5/" and "4/" report a wrong amount and a wrong charge unit. Any other text reports
     * a wrong barcode.
     */
    @Override
    public final void handleErrorMessage(String message) {
        super.handleErrorMessage(message);


        if (message == null) {
            ToastUtil.show("网络连接错误，请检查您的网络环境", AppConfig.context);
        } else if ("timeout".equals(message)) {
            ToastUtil.show("连接超时", AppConfig.context);
        } else {
            if (message.startsWith("-1/")) {
                Intent queryWaterRateInputBarcodeIntent = new Intent(
                        QueryWaterRateActivity.this,
                        BillConfirmActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("projectID", projectId);
                bundle.putString("unitID", unitId);
                bundle.putString("unitName", unitName);
                // The trimmed account field is sent as both number and requestBarcode, and the
                // amount field is sent untrimmed.
                bundle.putString("number", accountNumberEdit.getText().toString().trim());
                bundle.putString("requestBarcode", accountNumberEdit.getText().toString().trim());
                bundle.putString("amount", amountEdit.getText().toString());
                // substring(3) drops the three-character "-1/" prefix, so "-1/12345" yields a
                // userNO of "12345".
                bundle.putString("userNO", message.substring(3));
                bundle.putString("projectName", projectName);
                bundle.putString("from", "inputbarcode");
                bundle.putString("area", areaCode + "-" + areaName);

                queryWaterRateInputBarcodeIntent.putExtra("bundle", bundle);
                queryWaterRateInputBarcodeIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(queryWaterRateInputBarcodeIntent);
            } else if ("5/".equals(message)) {

                ToastUtil.show("缴费金额输入不正确", AppConfig.context);
            } else if ("4/".equals(message)) {

                ToastUtil.show("收费单位不正确", AppConfig.context);
            } else {
                ToastUtil.show("条码号输入不正确", AppConfig.context);
            }

        }

    }

    /**
     * Reacts only when both the request code and the result code are 2. It then copies the
     * "resultNum" extra into the account field, ignoring a null or empty value.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {

        if (requestCode == 2
                && resultCode == 2) {

            String resultBundle = intent.getStringExtra("resultNum");

            if (resultBundle != null && !("".equals(resultBundle))) {
                accountNumberEdit.setText(resultBundle.toString());
            }

        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The inflated view is kept in rootView because the begin-date button is looked up through
        // it further down.
        rootView = LayoutInflater.from(AppConfig.context).inflate(R.layout.querywaterrate,
                null);

        setContentView(rootView);

        app = (EBPPApplication) getApplication();
        app.register(this);

        ((TextView) this.findViewById(R.id.text)).setText(
                R.string.queryWaterRateTitle);

        // The service must exist before the bill-manager branch and the project lookups below call
        // it.
        billQueryService = new BillQueryService();

        queryPayDateLayout = (LinearLayout) this
                .findViewById(R.id.queryPayDateLinerLayout);
        amountEdit = (EditText) this
                .findViewById(R.id.queryWaterRateAmountEditText);
        paymentAmountLayout = (LinearLayout) this
                .findViewById(R.id.paymentAmountLinearLayout);
        barcodeLayout = (LinearLayout) this
                .findViewById(R.id.barcodscantext);
        barcodeLayout.setOnClickListener(new BarcodeScanClickListener(this));
        accountNumberEdit = (EditText) this
                .findViewById(R.id.accountNumberEditText);
        accountNumberEdit.setOnFocusChangeListener(new AccountNumberFocusChangeListener(this));
        passwordEdit = (EditText) this
                .findViewById(R.id.queryWaterRatePasswordEditText);
        chargeOrgSpinner = (Spinner) this
                .findViewById(R.id.chargeOrganizationSpinner);
        chargeOrgSpinner.setOnItemSelectedListener(new ChargeOrgSelectedListener(this));
        queryWaySpinner = (Spinner) this
                .findViewById(R.id.queryWaySpinner);
        queryWaySpinner.setOnItemSelectedListener(new QueryWaySelectedListener(this));
        paymentAccountText = (TextView) this
                .findViewById(R.id.paymentAccountNumber);

        nextButton = (Button) this.findViewById(R.id.queryWaterNextButton);
        backButton = (Button) this.findViewById(R.id.backbutton);
        backButton.setOnClickListener(new BackButtonClickListener(this));
        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new HomeButtonClickListener(this));
        nextButton.setOnClickListener(new NextButtonClickListener(this));

        accountYesOrNoButton = (Button) this
                .findViewById(R.id.accountNumberYesOrNo);
        accountYesOrNoButton.setOnClickListener(new AccountNumberYesOrNoClickListener(this));
        accountNumberYesOrNoLayout = (LinearLayout) this
                .findViewById(R.id.accountNumberYesOrNoLinearLayout);
        paymentPasswordLayout = (LinearLayout) this
                .findViewById(R.id.paymentPasswordLinearLayout);

        // Both spinners start enabled; loadChargeOrgs and loadQueryWays switch them to the
        // no-click look when the service returns null.
        chargeOrgSpinner
                .setBackgroundResource(R.drawable.spinner_btn);
        queryWaySpinner
                .setBackgroundResource(R.drawable.spinner_btn);

        queryWaySpinner.setClickable(true);
        chargeOrgSpinner.setClickable(true);


        // Default project code from the intent; it is replaced below when a launch bundle is
        // present.
        projectId = getIntent().getStringExtra("projectID");

        beginDateButton = (Button) rootView.findViewById(R.id.queryWaterBeginDateButton);

        calendar = Calendar.getInstance();

        currentYear = calendar.get(Calendar.YEAR);
        currentMonth = calendar.get(Calendar.MONTH);

        displayMonth = currentMonth + 1;

        SimpleDateFormat parsedFormat = new SimpleDateFormat(
                "yyyy-MM");

        try {
            // Parses the "year-month" string back into the calendar, resetting it to the first of
            // the current month. A parse failure is only printed, and the calendar then keeps the
            // current time.
            calendar.setTime(parsedFormat.parse(currentYear + "-"
                    + displayMonth));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        // Steps back one month; when the current month is January this rolls to month 12 of the
        // previous year.
        calendar.add(Calendar.MONTH, -1);

        int beforeYear = calendar.get(Calendar.YEAR);
        int beforeMonth = calendar.get(Calendar.MONTH) + 1;

        // Pads a one-digit month with a zero, so month 9 gives "-09" and month 12 gives "-12".
        if (String.valueOf(beforeMonth).length() == 1) {

            beginDateButton.setText(beforeYear + "-0" + beforeMonth);

        } else {

            beginDateButton.setText(beforeYear + "-" + beforeMonth);

        }


        // Replaces the previous-month text set just above. The button therefore shows the current
        // year and the one-based month without padding; for example, Calendar.MONTH 2 gives
        // displayMonth 3 and text ending in "-3".
        beginDateButton.setText(currentYear + "-" + displayMonth);


        beginDateButton.setOnClickListener(new BeginDateClickListener(this));

        launchIntent = getIntent();

        if (launchIntent != null) {
            launchBundle = launchIntent.getBundleExtra("bundle");
            // Any launch bundle is expected to carry an AccountVo under "myAccountvo", because its
            // three getters are called without a null check.
            if (launchBundle != null) {

                fromPage = launchBundle.getString("from");

                accountName = ((AccountVo) launchBundle
                        .get("myAccountvo")).getAccountName();

                unitId = ((AccountVo) launchBundle.get("myAccountvo"))
                        .getUnitId();
                accountType = ((AccountVo) launchBundle.get("myAccountvo"))
                        .getAccountType();
                List<String> tempList = billQueryService.queryProjectIds(
                        accountType, unitId);

                // The project code is the first one found for the account type and unit. If that
                // list is empty, it falls back to the first project found for the unit alone,
                // which must then be non-empty.
                if (tempList.size() == 0) {

                    projectId = (String) billQueryService
                            .queryProjectIdsByUnit(unitId).get(0);

                } else {

                    projectId = tempList.get(0);
                }


            }
        }

        // 根据业务项目ID 更改导航条文字
        if ("1".equals(projectId)) {
            projectName = "水费";
            hidePaymentPassword();
            businessName = "水费";
        } else if ("2".equals(projectId)) {
            projectName = "电费";
            hidePaymentPassword();
            businessName = "电费";
        } else if ("3".equals(projectId)) {
            projectName = "燃气费";
            hidePaymentPassword();
            businessName = "燃气费";
        } else if ("5".equals(projectId)) {
            projectName = "手机账单";
            showPaymentPassword();
            businessName = "手机账单";
        } else if ("6".equals(projectId)) {
            projectName = "宽带固话费";
            showPaymentPassword();
            businessName = "宽带固话费";
        } else if ("7".equals(projectId)) {
            projectName = "有线电视费";
            hidePaymentPassword();
            businessName = "有线电视费";
        }

        // The city info list must hold at least four entries, because indexes 0 to 3 are read
        // without a size check.
        userInfo = preferenceHelper
                .loadCityInfo();

        areaCode = userInfo.get(0);
        areaName = userInfo.get(1);
        userSerial = userInfo.get(2);

        queryType = userInfo.get(3);



        // On the bill-manager path the area values come from the stored account. areaCode is
        // overwritten with the display name of the account's area organization, and the "area"
        // extras sent later carry that name.
        if ("billmanager".equals(fromPage)) {

            // 从账单管理进入，根据传递过来的值填写
            BillAccount billAccount = billQueryService
                    .queryAccount(unitId);
            areaName = billAccount.getAreaName();

            loadChargeOrgs();
            areaCode = billQueryService.queryOrganization(billAccount.getAreaCode())
                    .getDisplayName();

        } else {

            // A null flag means the user has not opened this business in the area. In that case
            // only a dialog is shown, and the charge-organization spinner never gets an adapter.
            openedFlag = billQueryService.queryOpenedFlag(
                    projectId, userSerial);

            // 客户没有此业务
            if (openedFlag == null) {

                final Dialog dlg = new Dialog(QueryWaterRateActivity.this,
                        android.R.style.Theme_Translucent_NoTitleBar);
                dlg.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dlg.setContentView(R.layout.dialog_ok);
                TextView message = (TextView) dlg
                        .findViewById(R.id.dialog_message);
                message.setText("还未开通" + areaName + "的" + businessName + "业务");
                ((Button) dlg.findViewById(R.id.ok)).setText(R.string.iknow);
                ((Button) dlg.findViewById(R.id.ok))
                        .setOnClickListener(new NotOpenedDialogOkListener(this, dlg));
                dlg.show();

            } else {

                loadChargeOrgs();
            }

        }
        ((TextView) this.findViewById(R.id.text)).setText(businessName + "(" + areaName + ")");//设置标题

    }

    /**
     * Focus is also cleared on pause so that the next resume starts with no field focused.
     */
    @Override
    protected void onPause() {
        super.onPause();
        clearAllFocus();
    }

    /**
     * The session is read again on every resume, so a login or logout made on another screen
     * changes whether the account-number choice row is shown.
     */
    @Override
    protected void onResume() {
        super.onResume();

        clearAllFocus();

        sessionId = AppConfig.session;

        if (sessionId != null) {
            accountNumberYesOrNoLayout.setVisibility(View.VISIBLE);
            hasAccountNumber = true;
        } else {
            accountNumberYesOrNoLayout.setVisibility(View.GONE);
            hasAccountNumber = false;
        }
    }

}
