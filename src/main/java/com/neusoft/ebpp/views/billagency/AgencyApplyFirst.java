/*
 * Shows the first step of a withholding (代扣) application: the user picks a bill type and a service
 * unit, enters up to two lookup values and a custom name, and moves on to AgencyApplySecond.
 * onCreate fills the bill-type and ID-type spinners and registers listener objects that each
 * receive this activity. The static helpers take the activity as a parameter and read or write its
 * package-visible fields directly. showSearchTypes sets labels, hints, expected lengths and
 * codeType for the chosen search types. validateInput checks the three inputs against those
 * lengths and copies their text into fields, and startSecondStep packs those fields into a Bundle,
 * so validateInput has to run before startSecondStep for the entered text to be sent.
 */
package com.neusoft.ebpp.views.billagency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.neusoft.ebpp.model.BillType;
import com.neusoft.ebpp.model.UnitSearchType;
import com.neusoft.ebpp.commons.data.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 代扣申请
 *
 */
public class AgencyApplyFirst extends BaseActivity {
    private Button homeButton, backButton, nextButton;

    private Spinner billTypeSpinner;

    Spinner unitSpinner;

    EditText firstInput;

    EditText secondInput;

    EditText thirdInput;
    
    TextView firstLabel;
    
    TextView secondLabel;
    
    private EBPPApplication app;

    LinearLayout cardTypeLayout;

    /**
     * Parallel to billTypeCodes: entry i of each list comes from the same BillType, so one spinner
     * position indexes both lists.
     */
    List<String> billTypeNames;

    List<String> billTypeCodes;

    String billType;

    String projectName;

    /**
     * 机构全称
     */
    List<String> unitFullNames;

    /**
     * 机构代码
     */
    List<String> unitCodes;

    /**
     * 机构简称
     */
    List<String> unitShortNames;

    /**
     * 显示下拉框列表
     */
    List<String> unitNameList;

    /**
     * 机构编码
     */
    String billBrhId;

    /**
     * 机构全称
     */
    String unitFullName;

    /**
     * 机构简称
     */
    String unitShortName;

    BillQueryService dataService = new BillQueryService();

    ArrayAdapter<String> unitAdapter;

    /**
     * 输入框1的值
     */
    String firstLineText;

    /**
     * Exact length the first input must have; validateInput skips this check when the value is
     * zero or negative.
     */
    int firstLineLength;

    /**
     * 输入框2的值
     */
    String secondLineText;

    /**
     * Exact length for the second input; zero turns the length check off, which showSearchTypes
     * uses for bill type 4.
     */
    int secondLineLength;

    /**
     * 输入框3的值（自定义名称）
     */
    String thirdLineText;

    /**
     * Set by showSearchTypes to barCode, equipNo or cardNo and passed on, so AgencyApplySecond
     * knows which request field receives the second line.
     */
    String codeType;

    String pidType;

    List<String> unitSearchTypes;

    static String bitFlags = "00000100";

    /**
     * Bill-type code left out of the bill-type spinner in onCreate.
     */
    private String excludedType = "9";

    private Spinner idTypeSpinner;

    /** 证件类型码表 */
    private List<String> idTypeNames;

    /**
     * 隐藏三个输入框的软键盘
     */
    static void hideSoftInput(AgencyApplyFirst activity) {
        // Hides the keyboard by passing each input's window token in turn, with no flags.
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.firstInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.secondInput.getWindowToken(), 0);
        imm.hideSoftInputFromWindow(activity.thirdInput.getWindowToken(), 0);
    }

    /**
     * 清除焦点
     */
    private void clearInputFocus() {
        firstInput.clearFocus();
        secondInput.clearFocus();
        thirdInput.clearFocus();
    }

    /**
     * 根据查询方式设置输入框的标签、提示和长度
     */
    static void showSearchTypes(AgencyApplyFirst activity, List list) {
        // A null or empty list leaves every label, hint and length as it was.
        if (list != null && list.size() != 0) {
            // Bill types 1, 2 and 3 take the else branch below, type 4 is handled here, and any
            // other bill type changes nothing.
            if (!"1".equals(activity.billType) && !"2".equals(activity.billType)
                && !"3".equals(activity.billType)) {
                if ("4".equals(activity.billType)) {
                    activity.codeType = "equipNo";
                    // Only the first search type is used for type 4; the second line becomes a
                    // phone number with no length check.
                    UnitSearchType searchType = (UnitSearchType) list.get(0);
                    activity.firstLabel.setText(searchType.getName());
                    activity.firstInput.setHint(activity.getString(R.string.inputHint) + searchType.getName());
                    activity.firstLineLength = searchType.getLength();
                    activity.firstInput.setText("");
                    activity.secondLineLength = 0;
                    activity.secondLabel.setText("手机号码");
                    activity.secondInput.setText("");
                    // When the first search type belongs to unit 28, the second line is a card
                    // number instead and the card-type row is shown; AgencyApplySecond repeats
                    // this check on billBrhId.
                    if ("28".equals(searchType.getBillBrhId())) {
                        activity.codeType = "cardNo";
                        activity.cardTypeLayout.setVisibility(View.VISIBLE);
                        activity.secondLabel.setText(R.string.card_no);
                        activity.secondInput.setText("");
                        activity.secondInput.setHint(R.string.card_no_hint);
                    } else {
                        activity.cardTypeLayout.setVisibility(View.GONE);
                    }
                }
            } else {
                activity.codeType = "barCode";
                activity.cardTypeLayout.setVisibility(View.GONE);
                int size = list.size();
                for (int index = 0; index < size; index++) {
                    UnitSearchType searchType = (UnitSearchType) list.get(index);
                    if (searchType.getLineNo() == 1) {
                        activity.firstLabel.setText(searchType.getName());
                        activity.firstInput.setHint(activity.getString(R.string.inputHint) + searchType.getName());
                        activity.firstLineLength = searchType.getLength();
                        activity.firstInput.setText("");
                    } else if (searchType.getLineNo() == 2) {
                        activity.secondInput.setHint(activity.getString(R.string.inputHint) + searchType.getName());
                        activity.secondLineLength = searchType.getLength();
                        activity.secondLabel.setText(searchType.getName());
                        activity.secondInput.setText("");
                    }
                }
            }
        }
    }

    /**
     * 进入代扣申请第二步
     */
    static void startSecondStep(AgencyApplyFirst activity) {
        // The bundle goes under the extra key bundle, which AgencyApplySecond reads back; the text
        // values in it are the ones validateInput last copied.
        Bundle args = new Bundle();
        args.putString("projectName", activity.projectName);
        args.putString("billBrhId", activity.billBrhId);
        args.putString("unitFullName", activity.unitFullName);
        args.putString("unitShortName", activity.unitShortName);
        args.putString("firstLineText", activity.firstLineText);
        args.putString("secondLineText", activity.secondLineText);
        args.putString("thirdLineText", activity.thirdLineText);
        args.putString("pidType", activity.pidType);
        args.putString("codeType", activity.codeType);
        // The list is rebuilt from the two current label texts, so it always holds exactly two
        // entries, which makes AgencyApplySecond show its second row.
        activity.unitSearchTypes = new ArrayList<String>();
        activity.unitSearchTypes.add(activity.firstLabel.getText().toString());
        activity.unitSearchTypes.add(activity.secondLabel.getText().toString());
        args.putStringArrayList("unitSearchTypes", (ArrayList<String>) activity.unitSearchTypes);

        Intent intent = new Intent();
        intent.putExtra("bundle", args);
        // With FLAG_ACTIVITY_CLEAR_TOP, if AgencyApplySecond is already in the task, the
        // activities above it are finished instead of a second copy being stacked.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setClass(activity, AgencyApplySecond.class);
        activity.startActivity(intent);
    }

    /**
     * 校验输入框内容是否合法，不合法弹出提示
     *
     * @return
     */
    public final boolean validateInput() {

        boolean isFlag = false;
        boolean isFirstEmpty = false;
        boolean isSecondEmpty = false;

        // Copies the entered text into the fields that startSecondStep sends, even when validation
        // then fails.
        firstLineText = firstInput.getText().toString();
        secondLineText = secondInput.getText().toString();
        thirdLineText = thirdInput.getText().toString();

        String firstString = firstInput.getHint().toString();

        // The failure text drops the first three characters of the hint, which showSearchTypes
        // builds as the inputHint string plus the search-type name, so it relies on a
        // three-character prefix; a hint shorter than three characters would throw here.
        String firstFailure = "请输入正确" + firstString.substring(3);

        String secondString = secondInput.getHint().toString();

        String secondFailure = "请输入正确" + secondString.substring(3);

        // Example: with firstLineLength 10, an entry of 8 characters shows the failure text
        // followed by [10]位 and returns false without checking the other lines.
        if (TextUtils.isEmpty(firstLineText)) {
            isFirstEmpty = true;
            ToastUtil.show(firstString, AppConfig.currentActivity);

        } else if (firstLineLength > 0 && firstLineText.length() != firstLineLength) {
            isFirstEmpty = true;
            ToastUtil.show(firstFailure + "[" + firstLineLength + "]位", AppConfig.currentActivity);
        }
        if (isFirstEmpty) {
            return false;
        }

        if (TextUtils.isEmpty(secondLineText)) {
            isSecondEmpty = true;
            ToastUtil.show(secondString, AppConfig.currentActivity);

        } else if (secondLineLength != 0 // 长度为0不做校验
            && secondLineText.length() != secondLineLength) {
            isSecondEmpty = true;
            ToastUtil.show(secondFailure + "[" + secondLineLength + "]位", AppConfig.currentActivity);
        }

        if (isSecondEmpty) {
            return false;
        }

        // The custom name needs at least two characters; a one-character name is rejected.
        if (TextUtils.isEmpty(thirdLineText)) {
            ToastUtil.show("请输入自定义名称", AppConfig.currentActivity);
            return false;
        } else if (thirdLineText.length() < 2) {
            ToastUtil.show("自定义名称不能少于两个字", AppConfig.currentActivity);
            return false;
        }

        isFlag = true;

        return isFlag;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.agencyapplyfirst);

        app = (EBPPApplication) this.getApplication();
        app.addActivity(this);

        homeButton = (Button) findViewById(R.id.homebutton);
        backButton = (Button) findViewById(R.id.backbutton);
        nextButton = (Button) findViewById(R.id.nextstep);

        billTypeSpinner = (Spinner) findViewById(R.id.billtypeSpinner);
        unitSpinner = (Spinner) findViewById(R.id.unitspinner);
        firstInput = (EditText) findViewById(R.id.checktype1);
        secondInput = (EditText) findViewById(R.id.checktype2);
        thirdInput = (EditText) findViewById(R.id.checktype3);
        
        firstLabel = (TextView) findViewById(R.id.checktype1textview);
        secondLabel = (TextView) findViewById(R.id.checktype2textview);
        cardTypeLayout= (LinearLayout) findViewById(R.id.cardTypeLinearLayout);
        
        idTypeSpinner = (Spinner) findViewById(R.id.papaertype);

        /**
         * 构造Spinner A
         */
        List<BillType> billTypetemp = dataService.getBillTypes("7");

        // Bill types are fetched with the argument 7, and those whose code equals excludedType are
        // dropped, keeping the names and codes index-aligned.
        billTypeNames = new ArrayList<String>();
        billTypeCodes = new ArrayList<String>();

        for (BillType bt : billTypetemp) {
            if (!excludedType.equals(bt.getCode())) {
                billTypeNames.add(bt.getName());
                billTypeCodes.add(bt.getCode());
            }
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(
            AgencyApplyFirst.this, R.layout.spinner_text,
            billTypeNames);
        adapter
            .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        billTypeSpinner.setAdapter(adapter);
        billTypeSpinner.setPromptId(R.string.elebilltypechoose);

        /** 证件类型码表 */
        List<String> nameLists = new ArrayList<String>();
        nameLists.add("身份证");
        nameLists.add("护照");
        nameLists.add("军官证");
        nameLists.add("户口簿");
        nameLists.add("武警证");
        nameLists.add("法人营业执照");
        nameLists.add("港澳通行证");
        nameLists.add("台湾通行证");
        // Fixed list of eight ID-type names; positions reported by the spinner's selection
        // listener follow this order.
        idTypeNames = nameLists;
        ArrayAdapter<String> adapterCardType = new ArrayAdapter<String>(
                AgencyApplyFirst.this, R.layout.spinner_text,
                idTypeNames);
        adapterCardType
                .setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        idTypeSpinner.setAdapter(adapterCardType);
        idTypeSpinner.setPrompt("请选择证件类型");
        idTypeSpinner.setOnItemSelectedListener(new OnItemSelectedSupportListener(this, (byte) 0));

        /**
         * Button侦听器
         */
        ButtonListener buttonListener = new ButtonListener(this);

        // The same listener object serves both home and back, while next, the bill-type spinner
        // and the unit spinner each get their own listener holding this activity.
        homeButton.setOnClickListener(buttonListener);
        backButton.setOnClickListener(buttonListener);

        /**
         * 事项名称Spinner侦听器
         */
        billTypeSpinner.setOnItemSelectedListener(new BillOnItemListener(this));

        /**
         * 服务机构Spinner侦听器
         */
        unitSpinner.setOnItemSelectedListener(new UnitOnItemListener(this));

        /**
         * 下一步按钮侦听器
         */
        nextButton.setOnClickListener(new NextStepListener(this));

        TextView textView = (TextView) findViewById(R.id.text);

        textView.setText(R.string.addAgencyBill);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Focus is cleared both here and in onResume, so none of the three inputs holds focus when
        // the screen comes back.
        clearInputFocus();
    }

    @Override
    protected void onResume() {
        super.onResume();
        clearInputFocus();
    }
}
