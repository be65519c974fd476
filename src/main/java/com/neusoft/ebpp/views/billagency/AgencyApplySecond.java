/*
 * Shows the second step of the withholding application. It reads the values packed by
 * AgencyApplyFirst from the intent extra named bundle and displays them together with the wallet
 * nickname and account from AppConfig.userInfo. submitApply builds an AgencyApplyRequest from
 * these fields and the ffbPassword field, then passes it to sendRequest with this activity as the
 * callback. onResponse then handles a timeout, an unrecognised error, success or a server error.
 */
package com.neusoft.ebpp.views.billagency;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.agency.AgencyApplyRequest;
import com.neusoft.ebpp.protocol.agency.AgencyApplyResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.List;

/**
 * 代扣信息－第二步
 *
 */
public class AgencyApplySecond extends BaseActivity {

    private TextView billTypeView;

    private TextView type2Label;

    private LinearLayout type2Layout;

    /**
     * 缴费用户号 
     */
    private TextView paymentUserIdView;

    /**
     * 缴费用户号(第二行)
     */
    private TextView paymentUserId2View;

    /**
     * 机构简称
     */
    private TextView organizationView;

    /**
     * 自定义名称
     */
    private TextView customNameView;

    /**
     * 第一行查询方式名称
     */
    private TextView noTypeView;

    /**
     * 昵称
     */
    private TextView nicknameView;

    /**
     * 代付宝账号
     */
    private TextView ffbAccountView;

    /**
     * 代付宝密码
     */
    EditText ffbPasswordInput;
    private Button nextButton;
    private Button homeButton;
    // 代付宝密码
    String ffbPassword; 

    private Button backButton;

    private EBPPApplication app;

    /**
     * 昵称
     */
    private String nickname; 

    /**
     * 代付宝账号
     */
    private String ffbAccount; 

    private AgencyApplyRequest applyRequest;

    private AgencyApplyResponse applyResponse;

    private View rootView;

    // 接收上一个activity传过来的值
    private String projectName;

    private String billBrhId;

    private String unitShortName;

    private String firstLineText;

    private String secondLineText;

    private String thirdLineText;

    private String codeType;

    private String pidType;

    /**
     * Label texts from the first step; AgencyApplyFirst always sends two entries.
     */
    private List<String> unitSearchTypes;

    /**
     * 代扣申请
     */
    public final void submitApply() {
        // 构造请求体
        applyRequest = new AgencyApplyRequest();
        // The user id comes from the shared AppConfig.userInfo, not from the intent.
        applyRequest.setUserId(AppConfig.userInfo.getUserId());
        applyRequest.setCustomName(thirdLineText);
        applyRequest.setBillBrhId(billBrhId);
        applyRequest.setPaymentNo(firstLineText);
        applyRequest.setCodeType(codeType);

        // 根据不同的输入框类型添加字段
        if ("cardNo".equals(codeType)) {
            applyRequest.setPidType(pidType);
            applyRequest.setCardNo(secondLineText);

        } else if ("equipNo".equals(codeType)) {
            applyRequest.setEquipNo(secondLineText);

        } else if ("barCode".equals(codeType)) {
            applyRequest.setBarCode(secondLineText);
        }

        applyRequest.setFfbAccount(ffbAccount);
        applyRequest.setFfbPassword(ffbPassword);
        applyRequest.setApplyFlag("0");

        // The reply arrives in onResponse because this activity is passed as the callback.
        sendRequest(applyRequest, null, "正在申请代扣账单", this);
    }

    @Override
    public final void onResponse(BaseResponse response) {
        super.onResponse(response);

        // A null response shows the checkout message; response types other than the two handled
        // below are ignored.
        if (response != null) {

            if (response instanceof TimeoutResponse) {
                //申请处理超时
                ToastUtil.show(getString(R.string.timeout),AppConfig.currentActivity);

            } else if (response instanceof AgencyApplyResponse) {

                applyResponse = (AgencyApplyResponse) response;

                // With no return code, retMsg is used as a key into AppConfig.errorMessages
                // instead of being shown directly.
                if (applyResponse.getRetCode() == null) {
                    //处理无法识别的错误
                    ToastUtil.show(AppConfig.errorMessages.get(applyResponse.getRetMsg()), AppConfig.currentActivity);

                } else if ("00".equals(applyResponse.getRetCode())) {//申请成功
                    /**
                     * 显示申请成功
                     */
                    Dialog dialog = new Dialog(AppConfig.currentActivity,
                            android.R.style.Theme_Translucent_NoTitleBar);
                    // The success dialog uses a translucent, title-less theme and the shared
                    // dialog_ok layout; ApplySuccessListener gets both this activity and the
                    // dialog.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    TextView text = (TextView) dialog.findViewById(R.id.dialog_message);
                    text.setText("恭喜您，申请成功");

                    Button bottonOk = (Button) dialog.findViewById(R.id.ok);
                    bottonOk.setText(R.string.iknow);
                    bottonOk.setOnClickListener(new ApplySuccessListener(this, dialog));
                    dialog.show();

                } else {
                    //处理后台返回的错误
                    ToastUtil.show(applyResponse.getRetMsg().trim(), AppConfig.currentActivity);
                }
            }

        } else {
            ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // The layout is inflated with AppConfig.currentActivity as its context and no parent, then
        // set as the content view.
        rootView = LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.billagencysecond, null);
        setContentView(rootView);

        app = (EBPPApplication) this.getApplication();
        app.addActivity(this);

        TextView textView = (TextView) findViewById(R.id.text);
        textView.setText(R.string.inputFFBPassword);

        homeButton = (Button) findViewById(R.id.homebutton);
        nextButton = (Button) findViewById(R.id.nextStep);

        // 侦听确认按钮
        nextButton.setOnClickListener(new Listener(this, (byte) 0));
        // 侦听主页按钮
        homeButton.setOnClickListener(new Listener(this, (byte) 0));

        // 获取输入的相关内容
        billTypeView = (TextView) findViewById(R.id.BAbillType);
        type2Layout = (LinearLayout) findViewById(R.id.type2Lout);
        type2Label = (TextView) findViewById(R.id.noType2);
        paymentUserId2View = (TextView) findViewById(R.id.BApaymentUserID2);
        organizationView = (TextView) findViewById(R.id.BAbillOrganization);
        noTypeView = (TextView) findViewById(R.id.noType);
        paymentUserIdView = (TextView) findViewById(R.id.BApaymentUserID);
        customNameView = (TextView) findViewById(R.id.BAcustomName);
        nicknameView = (TextView) findViewById(R.id.BAnickname);
        ffbAccountView = (TextView) findViewById(R.id.BAffbAccount);
        ffbPasswordInput = (EditText) findViewById(R.id.BAffbPassword);
        backButton = (Button) findViewById(R.id.backbutton);

        backButton.setOnClickListener(new BackButtonListener(this));
        // 钱包用户信息
        UserInfo userInfo = AppConfig.userInfo;

        // Nickname and account come from AppConfig.userInfo, which must already be set when this
        // screen opens.
        nickname = userInfo.getNickname();
        ffbAccount = userInfo.getFfbAccount();

        // 上一个activity传过来的，页面要显示的数据
        Bundle args = getIntent().getBundleExtra("bundle");

        // getBundleExtra gives null when the activity is started without the bundle extra, and
        // this getString would then throw, so callers must start it the way
        // AgencyApplyFirst.startSecondStep does.
        projectName = args.getString("projectName");
        billBrhId = args.getString("billBrhId");
        unitShortName = args.getString("unitShortName");
        firstLineText = args.getString("firstLineText");
        secondLineText = args.getString("secondLineText");
        thirdLineText = args.getString("thirdLineText");
        codeType = args.getString("codeType");
        pidType = args.getString("pidType");
        unitSearchTypes = args.getStringArrayList("unitSearchTypes");
        
        billTypeView.setText(projectName);
        organizationView.setText(unitShortName);
        customNameView.setText(thirdLineText);
        nicknameView.setText(nickname);
        ffbAccountView.setText(ffbAccount);
        paymentUserIdView.setText(firstLineText);
        // The second row starts hidden and is shown only for unit 28 or when two search-type
        // labels arrived.
        type2Layout.setVisibility(View.GONE);

        // Unit 28 uses fixed labels instead of the passed ones, matching the card-number case in
        // AgencyApplyFirst.showSearchTypes.
        if ("28".equals(billBrhId)) {
            noTypeView.setText("用户证号");
            type2Label.setText("证件号码");
            paymentUserId2View.setText(secondLineText);
            type2Layout.setVisibility(View.VISIBLE);
        } else {
            // Example: labels [A, B] put A on the first row and B on a visible second row; a
            // one-entry list would leave the second row hidden.
            noTypeView.setText(unitSearchTypes.get(0));
            if (unitSearchTypes.size() == 2) {
                type2Layout.setVisibility(View.VISIBLE);
                type2Label.setText(unitSearchTypes.get(1));
                paymentUserId2View.setText(secondLineText);
            }
        }
    }
}
