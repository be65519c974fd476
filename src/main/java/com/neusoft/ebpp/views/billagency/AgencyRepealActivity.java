/*
 * Confirms and submits the cancellation of one agency bill. onCreate reads the AgencyBillInfoVO
 * passed in the intent's "bundle" extra and the user name and ffb account from
 * AppConfig.sessionInfo, then shows them beside a password field. Pressing nextStep stores the
 * typed password and calls submitRepeal, which builds an AgencyRepealRequest from the bill, the
 * session and that password. handleResponse shows a success dialog on result code "00" and a toast
 * for anything else.
 */
package com.neusoft.ebpp.views.billagency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.agency.AgencyRepealRequest;
import com.neusoft.ebpp.protocol.agency.AgencyRepealResponse;
import com.neusoft.ebpp.vo.AgencyBillInfoVO;

public class AgencyRepealActivity extends BaseActivity {

    /**
     * Set once in onCreate. submitRepeal later reads the customer name, organization code and bill
     * number from it, so a submission depends on onCreate having loaded the extra.
     */
    private AgencyBillInfoVO billInfo;

    private AgencyRepealRequest repealRequest;
    private AgencyRepealResponse repealResponse;

    private TextView userNameView;
    private TextView organizationNameView;
    private TextView billNoView;
    private TextView customNameView;
    private TextView ffbAccountView;
    EditText passwordInput;

    private Button homeButton;
    private Button backButton;
    private Button nextButton;

    private String userName;
    private String ffbAccount;
    /**
     * Written by ButtonClickListener just before it calls submitRepeal, which copies it into the
     * request.
     */
    String password;

    /**
     * Used here only to turn the bill's organization code into a display name.
     */
    private BillQueryService formatter;
    private View contentView;
    private EBPPApplication application=null;

    /**
     * 加载代扣撤销确认页面
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater.from(AppConfig.currentActivity)
                .inflate(R.layout.billagencyrepeal, null);
        setContentView(contentView);
        application = (EBPPApplication) getApplication();
        application.addActivity(this);
        TextView textView = (TextView)findViewById(R.id.text);
        textView.setText("代扣撤销");

        homeButton = (Button)findViewById(R.id.homebutton);
        backButton = (Button)findViewById(R.id.backbutton);
        nextButton = (Button)findViewById(R.id.nextStep);
        nextButton.setOnClickListener(new ButtonClickListener());
        homeButton.setOnClickListener(new ButtonClickListener());
        backButton.setOnClickListener(new ButtonClickListener());

        userNameView = (TextView)findViewById(R.id.userName);
        organizationNameView = (TextView)findViewById(R.id.organizationName);
        billNoView = (TextView)findViewById(R.id.billNo);
        customNameView = (TextView)findViewById(R.id.customName);
        ffbAccountView = (TextView)findViewById(R.id.ffbAccount);
        passwordInput = (EditText)findViewById(R.id.ffbPassword);

        formatter = new BillQueryService();
        Intent intent = getIntent();
        // The intent must carry a Bundle under "bundle" holding a serializable "agencyBillInfoVO".
        // getBundleExtra returns null when the extra is absent, so the next line would throw a
        // NullPointerException.
        Bundle b = intent.getBundleExtra("bundle");
        billInfo = (AgencyBillInfoVO)b.getSerializable("agencyBillInfoVO");
        // Unlike the query screen, this reads sessionInfo without a null check, so a session must
        // exist before this screen opens.
        userName = AppConfig.sessionInfo.getUserName();
        ffbAccount = AppConfig.sessionInfo.getFfbAccount();

        userNameView.setText(userName);
        // The organization code is trimmed only for the name lookup; submitRepeal sends the
        // untrimmed value.
        organizationNameView.setText(formatter.getOrganizationName(billInfo.getOrganizationCode().trim()));
        billNoView.setText(billInfo.getBillNo());
        customNameView.setText(billInfo.getCustomName());
        ffbAccountView.setText(ffbAccount);

    }

    /**
     * 处理响应，调用UI
     */
    @Override
    public final void handleResponse(BaseResponse response){
        super.handleResponse(response);
        if(response!=null){
            // 访问超时
            if(response instanceof TimeoutResponse) {
                ToastUtil.show(getString(R.string.timeout), AppConfig.currentActivity);
            }
            // 代扣撤销提交
            else if(response instanceof AgencyRepealResponse) {
                repealResponse = (AgencyRepealResponse)response;
                // 非业务处理结果
                if (repealResponse.getResultCode() == null) {
                    ToastUtil.show(AppConfig.errorMessages.get(repealResponse.getMessage()), AppConfig.currentActivity);
                    return;
                }
                // Only "00" counts as success. AgencyRepealDialogListener receives the activity
                // and the dialog so that the OK button can act on both.
                if ("00".equals(repealResponse.getResultCode()))
                {
                    Dialog dialog = new Dialog(AppConfig.currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.dialog_ok);
                    ((TextView)dialog.findViewById(R.id.dialog_message)).setText("恭喜您，撤销成功");
                    ((Button)dialog.findViewById(R.id.ok)).setText(R.string.iknow);
                    ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new AgencyRepealDialogListener(this, dialog));
                    dialog.show();
                }
                else
                {
                    // Non-success codes show the trimmed server message, which therefore has to be
                    // non-null.
                    ToastUtil.show(repealResponse.getMessage().trim(), AppConfig.currentActivity);
                    return;
                }
            }
        }else{
            ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);
        }
    }

    /**
     * 提交代扣撤销申请
     */
    public final void submitRepeal(){
        // A fresh request is built on every call, so a retry after a failed reply sends the
        // password most recently typed.
        repealRequest=new AgencyRepealRequest();
        repealRequest.setUserNo(AppConfig.sessionInfo.getUserNo());
        repealRequest.setCustomName(billInfo.getCustomName());
        repealRequest.setOrganizationCode(billInfo.getOrganizationCode());
        repealRequest.setBillNo(billInfo.getBillNo());
        repealRequest.setFfbAccount(ffbAccount);
        repealRequest.setPassword(password);
        repealRequest.setOperationType("1");
        String loading = "正在撤销";
        // This activity is passed as the last argument, and the AgencyRepealResponse branch of
        // handleResponse deals with the reply.
        sendRequest(repealRequest, null, loading, this);
    }

    private class ButtonClickListener implements OnClickListener{

        @Override
        public void onClick(View v) {
            switch (v.getId()){
                case R.id.nextStep:
                    // An empty field shows a toast and returns before any request is built.
                    // Whitespace-only input is not empty and goes through.
                    password = passwordInput.getText().toString();
                    if(password == null || ("").equals(password)){
                        ToastUtil.show("请输入风车宝密码", AppConfig.currentActivity);
                        return;
                    }
                    submitRepeal();
                    break;
                case R.id.homebutton:
                    break;
                case R.id.backbutton:
                    break;
            }

        }

    }


}
