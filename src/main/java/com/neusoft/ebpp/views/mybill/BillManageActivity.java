/*
 * Shows the user's saved accounts as either a bill list or a phone list in one ListView. onCreate
 * builds a CommonNumbersRequest through queryBills and sends it with a progress message.
 * handleResult copies each returned account into a new AccountVo, resolves its type name, sorts it
 * by terminal and account type into allBills or phoneBills according to billType, and sets a
 * BillListAdapter on the list. The back key opens MyBillActivity.
 */
package com.neusoft.ebpp.views.mybill;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.AccountVo;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.bill.CommonNumbersRequest;
import com.neusoft.ebpp.protocol.bill.CommonNumbersResponse;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 常付账单管理画面
 */
public class BillManageActivity extends BaseActivity {

    // 应用程序持有对象
    private EBPPApplication app;

    // 标题文本
    private TextView titleText;
    // 返回按钮
    private Button backButton;
    // 主界面按钮
    private Button homeButton;

    // 查询请求
    CommonNumbersRequest queryRequest;
    // 查询结果
    private CommonNumbersResponse queryResponse;
    // 账单类型名称查询
    private BillQueryService commonUtil;
    // 所有账单
    List<AccountVo> allBills = new ArrayList<AccountVo>();
    // 电话账单
    List<AccountVo> phoneBills = new ArrayList<AccountVo>();
    // 当前显示的类型(账单或电话)
    String billType;
    // 账单listAdapter
    BillListAdapter billAdapter;
    // 电话listAdapter
    BillListAdapter phoneAdapter;
    // 当前账单清单
    ListView billListView;
    // 常付账单按钮
    Button usualBillButton;
    // 常付电话按钮
    Button usualPhoneButton;
    // 根布局
    private View rootView;
    // 无数据提示
    TextView noDataText;

    /**
     * 生成查询所有常付账单的请求
     */
    public final void queryBills() {

        // Only the user id and source are set; a new request replaces any earlier one.
        queryRequest = new CommonNumbersRequest();
        queryRequest.setUserId(AppConfig.loginUser.getUserId());
        queryRequest.setSource("neusoft");
    }

    /**
     * 返回结果后处理
     */
    @Override
    public final void handleResult(BaseResponse response) {
        // Only CommonNumbersResponse with a success code fills the lists; timeouts, failures and
        // null responses only show a toast.
        super.handleResult(response);
        if (response != null) {
            // 接收超时时，返回载入超时
            if (response instanceof TimeoutResponse) {
                ToastUtil
                        .show(getString(R.string.timeout), AppConfig.currentContext);
            } else if (response instanceof CommonNumbersResponse) {
                // 查询用户是否有常付账单
                queryResponse = (CommonNumbersResponse) response;
                if (AppConfig.successCode.equals(queryResponse.getResultCode())) {
                    AccountVo tempBill = new AccountVo();
                    for (AccountVo bill : queryResponse.getAccounts()) {

                        // Fields are copied into a separate AccountVo, and the type name is looked
                        // up from the type code.
                        tempBill.setId(bill.getId());
                        tempBill.setCustomName(bill.getCustomName());
                        tempBill.setBillTypeName(commonUtil.getBillTypeName(bill.getBillTypeCode()));
                        tempBill.setAccountNo(bill.getAccountNo().trim());
                        tempBill.setAccountType(bill.getAccountType());
                        tempBill.setBillTypeCode(bill.getBillTypeCode());
                        tempBill.setTerminalType(bill.getTerminalType());
                        // In bill mode, terminal type "2" entries are kept only if account type is
                        // not "2"; other terminal types are always kept. E.g. terminal "2"/account
                        // "2" goes to phones, terminal "2"/account "0" and terminal "1"/account
                        // "2" go to bills.
                        if ("bill".equals(billType)) {
                            if ("2".equals(tempBill.getTerminalType())) {
                                if (!"2".equals(tempBill.getAccountType())) {
                                    allBills.add(tempBill);
                                }
                            } else {
                                allBills.add(tempBill);
                            }
                            // Hides the no-data text once at least one entry is listed; it is not
                            // shown again here.
                            if (allBills.size() != 0) {
                                noDataText.setVisibility(View.GONE);
                            }
                        } else if ("phone".equals(billType)) {
                            // In phone mode only entries with both terminal type and account type
                            // "2" are kept.
                            if ("2".equals(tempBill.getTerminalType())
                                    && "2".equals(tempBill.getAccountType())) {
                                phoneBills.add(tempBill);
                            }
                            if (phoneBills.size() != 0) {
                                noDataText.setVisibility(View.GONE);
                            }
                        }
                        // A fresh object is needed so the next pass does not overwrite the entry
                        // just added to a list.
                        tempBill = new AccountVo();
                    }
                    // The adapter is created once after the loop and also receives noDataText.
                    if ("bill".equals(billType)) {
                        billAdapter = new BillListAdapter(
                                allBills, this, billType, noDataText);
                        billListView.setAdapter(billAdapter);
                    } else if ("phone".equals(billType)) {
                        phoneAdapter = new BillListAdapter(phoneBills, this,
                                billType, noDataText);
                        billListView.setAdapter(phoneAdapter);
                    }
                } else {
                    // On a non-success result code the server message is shown.
                    ToastUtil.show(queryResponse.getMessage(),
                            AppConfig.currentContext);
                }
            }
        } else {
            // Toast提示，业务处理错误
            ToastUtil
                    .show(getString(R.string.checkout), AppConfig.currentContext);
        }
    }

    /** {@inheritDoc} */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 取消标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Inflated with AppConfig.currentContext, after the no-title feature request.
        rootView = LayoutInflater.from(AppConfig.currentContext).inflate(
                R.layout.usualbillquery, null);
        setContentView(rootView);
        app = (EBPPApplication) getApplication();
        app.addActivity(this);
        // 常付账单按钮
        usualBillButton = (Button) findViewById(R.id.usualbill);

        // 常付电话按钮
        usualPhoneButton = (Button) findViewById(R.id.usualphone);
        // 返回按钮
        backButton = (Button) findViewById(R.id.backbutton);
        // 无数据提示
        noDataText = (TextView) findViewById(R.id.nodatatitle);
        // 返回按钮不可见
        backButton.setVisibility(View.GONE);
        // 主界面按钮
        homeButton = (Button) findViewById(R.id.homebutton);
        // 常付账单按钮
        usualBillButton.setOnClickListener(new BillManageClickListener(this));

        // 常付电话按钮
        usualPhoneButton.setOnClickListener(new BillManageClickListener(this));

        // 主页按钮
        homeButton.setOnClickListener(new BillManageClickListener(this));

        // 当前画面标题设定
        titleText = (TextView) findViewById(R.id.text);
        // The title is a fixed string, not tied to the city.
        titleText.setText(R.string.usualbillmanage);

        // 账单列表
        billListView = (ListView) findViewById(R.id.myBillList);
        // Tapping a row is handled by BillItemClickListener.
        billListView.setOnItemClickListener(new BillItemClickListener(this));
        // 查询所有常付账单
        queryBills();
        // The reply is handled in handleResult, which reads billType and commonUtil.
        sendRequest(queryRequest, "", "正在获取账单信息，请稍后",
                this);
        // 缺省为账单
        billType = "bill";
        // 账单类型名称查询用
        commonUtil = new BillQueryService();
    }

    /** 按键时，返回到我的账单首页 */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens the bill home screen and is consumed; other keys get the default handling.
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        // Opens the bill home screen and consumes the key.
        Intent intentMain = new Intent(BillManageActivity.this,
                MyBillActivity.class);
        startActivity(intentMain);
        return true;
    }

    /**
     * 重新显示本界面时
     */
    @Override
    protected void onResume() {
        // Nothing is reloaded here; the list is only loaded from onCreate.
        super.onResume();
    }

}
