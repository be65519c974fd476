/*
 * Shows the signed-in user's agency bills in a list. onCreate reuses the bill-query layout, swaps
 * in its second title row and relabels the column headings, then sends an AgencyQueryRequest with
 * the user number, but only when AppConfig.sessionInfo is set. The reply comes back through
 * handleResponse, which branches on response type and result code: a non-empty bill list goes to
 * an AgencyBillAdapter, and an empty one opens a dialog. The back key and openBillAgency both
 * start BillAgencyActivity.
 */
package com.neusoft.ebpp.views.billagency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.protocol.agency.AgencyQueryRequest;
import com.neusoft.ebpp.protocol.agency.AgencyQueryResponse;
import com.neusoft.ebpp.vo.AgencyBillInfoVO;

import java.util.List;

public class AgencyQueryActivity extends BaseActivity {
    private UserInfo user;
    private String userNo;
    private AgencyQueryRequest queryRequest;
    private AgencyQueryResponse queryResponse;
    private List<AgencyBillInfoVO> agencyBills;
    private TextView accDateView;
    private TextView billMoneyView;
    private ListView listView;
    private Button homeButton;
    private Button backButton;
    AgencyBillAdapter adapter;
    private View contentView;
    private EBPPApplication application=null;
    /**
     * 加载代扣账单列表并发起查询
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView; Android throws if a window
        // feature is requested after content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The layout is inflated through AppConfig.currentActivity rather than this, so that
        // static must be non-null by the time onCreate reaches this line.
        contentView = LayoutInflater.from(AppConfig.currentActivity)
                .inflate(R.layout.elebillquery, null);
        setContentView(contentView);
        application = (EBPPApplication) getApplication();
        application.addActivity(this);
        LinearLayout eleBillTitleLayout0 = (LinearLayout)findViewById(R.id.eleBillListTitle);
        LinearLayout eleBillTitleLayout1 = (LinearLayout)findViewById(R.id.eleBillListTitle2);
        // The shared layout carries two title rows; this screen hides the first and shows the
        // second.
        eleBillTitleLayout0.setVisibility(View.GONE);
        eleBillTitleLayout1.setVisibility(View.VISIBLE);
        TextView textView = (TextView)findViewById(R.id.text);
        textView.setText(R.string.agBillListTitle);
        listView = (ListView)findViewById(R.id.queryEleBillList);
        listView.setOnItemClickListener(new ListItemClickListener());

        accDateView = (TextView)findViewById(R.id.accDate);
        billMoneyView = (TextView)findViewById(R.id.billMonery);
        // The accDate and billMonery header views are reused as the customer-name and status
        // column headings, replacing whatever text the layout gives them.
        accDateView.setText(getString(R.string.customName));
        billMoneyView.setText(getString(R.string.tradeStatus_DealQuery));

        ButtonClickListener listener = new ButtonClickListener();
        homeButton = (Button)findViewById(R.id.homebutton);
        homeButton.setOnClickListener(listener);
        backButton = (Button)findViewById(R.id.backbutton);
        backButton.setOnClickListener(listener);

        // With no session no request is sent, so the list stays empty and neither the adapter nor
        // the empty-list dialog is ever set up.
        if(AppConfig.sessionInfo != null) {
            user = AppConfig.sessionInfo;
            userNo = user.getUserNo();
            queryRequest = new AgencyQueryRequest();
            queryRequest.setUserNo(userNo);
            String loading = "正在查询账单...";
            // 显示加载提示并发送请求
            sendRequest(queryRequest, null, loading, this);
        }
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
            // 查询代扣账单
            else if(response instanceof AgencyQueryResponse) {
                queryResponse = (AgencyQueryResponse)response;
                // 非业务处理结果
                if (queryResponse.getResultCode() == null) {
                    ToastUtil.show(AppConfig.errorMessages.get(queryResponse.getMessage()), AppConfig.currentActivity);
                    return;
                }
                // "00" is the only success code. Any other code shows the server message trimmed,
                // so the message must be non-null in that case.
                if ("00".equals(queryResponse.getResultCode()))
                {
                    agencyBills=queryResponse.getAgencyBills();

                    // A non-empty list replaces the adapter on each successful reply. An empty
                    // list shows a dialog instead and leaves any earlier adapter in place.
                    if(agencyBills.size()!=0){
                        adapter = new AgencyBillAdapter(agencyBills,this);
                        listView.setAdapter(adapter);
                    }else{// 没有申请记录时
                        // The dialog is built on AppConfig.currentActivity with a translucent,
                        // title-less theme. AgencyQueryDialogListener gets both this activity and
                        // the dialog so that the OK button can act on them.
                        Dialog dialog = new Dialog(AppConfig.currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        ((TextView)dialog.findViewById(R.id.dialog_message)).setText("没有申请记录");
                        ((Button)dialog.findViewById(R.id.ok)).setText("确定");
                        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new AgencyQueryDialogListener(this, dialog));
                        dialog.show();
                    }
                }
                else
                {
                    ToastUtil.show(queryResponse.getMessage().trim(), AppConfig.currentActivity);
                    return;
                }
            }
        }else{
            ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);
        }
    }

    /**
     * UI跳转
     */
    public final void openBillAgency(){
        // Starts BillAgencyActivity on top of this one without finishing it.
        Intent intent = new Intent(this,BillAgencyActivity.class);
        startActivity(intent);
    }

    private class ButtonClickListener implements OnClickListener{
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.homebutton:
                    break;
                default:
                    break;
            }

        }

    }


    private class ListItemClickListener implements OnItemClickListener{

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position,
                                long id) {

        }

    }



    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is consumed here. Instead of the default finish, a new BillAgencyActivity
        // is started and true is returned so super never sees the key, which leaves this activity
        // on the back stack underneath.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            Intent intent = new Intent(this,BillAgencyActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
