/*
 * Shows the account query results passed in by the launching intent as an AccountSearchResponse,
 * in a list under a five-column header with a "loading" footer. onCreate turns each AccountRecord
 * into a map of five string fields, pads the rows with blanks, and gives the adapter either the
 * first ten rows or all of them. When the list is scrolled so its last item is visible, onScroll
 * starts a new PageLoadThread unless one is still alive. The fields rows, pageRows,
 * firstVisibleItem, lastVisibleItem, totalCount and the handler built from this activity are
 * package-visible rather than private.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.AccountRecord;
import com.neusoft.ebpp.protocol.account.AccountSearchResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询结果显示
 */
public class FuFeiBaoAccountQueryResultActivity extends BaseActivity implements OnScrollListener {

    private View rootView;
    private EBPPApplication app;

    private Button homeButton;

    private Button backButton;

    private TextView dateTitle;

    private TextView tradeTimeTitle;

    private TextView tradeSummaryTitle;

    private TextView tradeMoneyTitle;

    private TextView restMoneyTitle;

    ListView resultList;

    /**自定义页脚视图，用于提示加载中的进度*/
    LinearLayout footerLayout;

    /**显示数据的适配器*/
    AccountQueryResultAdapter resultAdapter;

    /** 查询到的记录总数*/
    int totalCount;

    /** 消息处理*/
    final Handler uiHandler = new ScrollLoadHandler(this);

    /** 记录查询到的结点*/
    private List<AccountRecord> records;

    /**当前显示在ListView控件首个位置的列表项的序号*/
    int firstVisibleItem;

    /** 当前显示在ListView末尾位置的列表项的序号*/
    int lastVisibleItem;

    private Thread loadThread;

    private AccountSearchResponse accountResponse;

    //分页
    /** 存储ListView要显示列表项的列表*/
    List<Map<String, String>> rows;

    /**适配器当前显示的列表项*/
    List<Map<String, String>> pageRows;

    /** 进度条，表示数据正在加载*/
    private ProgressBar progressBar;

    /** 包裹内容的布局参数*/
    private final ViewGroup.LayoutParams wrapParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

    /** 填充整个父视图*/
    private final ViewGroup.LayoutParams fillParams = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = LayoutInflater.from(AppConfig.currentActivity).inflate(
                R.layout.accountqueryresult, null);
        setContentView(rootView);

        app = (EBPPApplication) getApplication();
        app.addActivity(this);
        resultList = (ListView) rootView.findViewById(R.id.queryresultlist);

        // Builds the footer content: a horizontal row holding a spinner, with 15 pixels of right
        // padding, and a "loading" label, centred inside footerLayout.
        LinearLayout lay = new LinearLayout(this);
        lay.setOrientation(LinearLayout.HORIZONTAL);
        progressBar = new ProgressBar(this);
        progressBar.setPadding(0, 0, 15, 0);
        lay.addView(progressBar, wrapParams);

        TextView textView = new TextView(this);
        textView.setText("加载中...");
        textView.setGravity(Gravity.CENTER_VERTICAL);
        lay.addView(textView, fillParams);

        lay.setGravity(Gravity.CENTER);
        footerLayout = new LinearLayout(this);
        footerLayout.addView(lay, wrapParams);
        footerLayout.setGravity(Gravity.CENTER);
        // The footer is added before setAdapter is called below, which older ListView versions
        // require; it becomes the last item the list reports.
        resultList.addFooterView(footerLayout);
        resultList.setOnScrollListener(this);
        //表头设置
        dateTitle = (TextView) findViewById(R.id.accounttitleOne);
        dateTitle.setText(R.string.date);
        tradeTimeTitle = (TextView) findViewById(R.id.accounttitleTwo);
        tradeTimeTitle.setText(R.string.tradeTime);
        tradeSummaryTitle = (TextView) findViewById(R.id.accounttitleThree);
        tradeSummaryTitle.setText(R.string.tradeSummary);
        tradeMoneyTitle = (TextView) findViewById(R.id.accounttitleFour);
        tradeMoneyTitle.setText(R.string.tradeMoney);
        restMoneyTitle = (TextView) findViewById(R.id.accounttitleFive);
        restMoneyTitle.setText(R.string.accountRest);

        // Requires the launching intent to carry this extra; if it is absent, the cast yields null
        // and the next line throws a NullPointerException.
        accountResponse = (AccountSearchResponse) getIntent().getSerializableExtra(
                "AccountSearchResponse");

        records = accountResponse.getRecords();
        // 为ListView控件加载数据
        rows = new ArrayList<Map<String, String>>();
        // With null records, totalCount stays 0 and rows stays empty, so the list shows only the
        // footer.
        if (records != null) {
            totalCount = records.size();
            //遍历查询记录，保存至rows
            for (AccountRecord record : records) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("billorganization", record.getBillOrganization());
                row.put("account", record.getAccount());
                row.put("accountperiod", record.getAccountPeriod());
                row.put("amount", record.getAmount());
                row.put("status", record.getStatus());

                rows.add(row);
            }
            //记录不足时填充空行
            for (int j = 0; j < 9 - totalCount; j++) {
                Map<String, String> row = new HashMap<String, String>();
                row.put("billorganization", "");
                row.put("account", "");
                row.put("accountperiod", "");
                row.put("amount", "");
                row.put("status", "");
                rows.add(row);
            }
        }
        //每页中的初始化记录
        if (totalCount > 10) {
            pageRows = rows.subList(0, 10);
        } else {
            pageRows = rows;
        }

        resultAdapter = new AccountQueryResultAdapter(pageRows, this);
        resultList.setAdapter(resultAdapter);

        ((TextView) findViewById(R.id.text)).setText(R.string.queryResult);

        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new QueryResultHomeClickListener(this, (byte) 0));
        backButton = (Button) findViewById(R.id.backbutton);
        backButton.setOnClickListener(new QueryResultBackClickListener(this, (byte) 0));

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * 处理ListView控件的滚动事件
     */
    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
            int totalItemCount) {
        // The parameter shadows the field, so this. is needed to store the index.
        this.firstVisibleItem = firstVisibleItem;
        // 列表项的序号范围为：第一个可见项序号 到 第一个可见项序号 + 可见项总数
        if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount != 0) {
            lastVisibleItem = firstVisibleItem + visibleItemCount;
            // 线程未创建或已结束时启动加载线程
            if (loadThread == null || !loadThread.isAlive()) {
                loadThread = new PageLoadThread(this);
                loadThread.start();
            }
        }
    }

    /**
     * 处理ListView控件的滚动状态变化事件
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

}
