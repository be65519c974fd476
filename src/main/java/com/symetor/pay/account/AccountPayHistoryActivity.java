/*
 * Builds a payment-account screen entirely in code and keeps two pages in sync with an
 * AccountStore: an account list and a transaction-history page with a select-all row. The title
 * bar, a two-tab RadioGroup and a content container are laid out in onCreate, which shows the
 * account page first. showContent swaps which page fills the container and records the tab index.
 * refreshAccountList and refreshHistoryView rebuild their adapters from the store, and onResume
 * runs both. A broadcast receiver registered at the end of onCreate for three close/cancel actions
 * is unregistered in finish.
 */
package com.symetor.pay.account;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.symetor.pay.store.AccountStore;
import com.symetor.pay.model.AccountRecord;
import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.constants.StringConstants;
import com.symetor.pay.util.DrawableLoader;
import com.symetor.pay.util.ViewUtils;
import com.symetor.pay.adapter.AccountListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class AccountPayHistoryActivity extends Activity {
	/**
	 * Raw list of AccountRecord objects, re-read from the store and handed to the HistoryAdapter
	 * by each refreshHistoryView call when the store is not empty.
	 */
	List accounts;
	LinearLayout contentContainer;
	ListView accountListView;
	private ListView historyListView;
	private ListView placeholderListView;
	LinearLayout listContainer;
	LinearLayout bottomContainer;
	private LinearLayout checkBoxRow;
	Button menuButton;
	RadioGroup radioGroup;
	RadioButton tabButtonLeft;
	RadioButton tabButtonRight;
	CheckBox checkBox;
	private Button backButton;
	InputMethodManager inputMethodManager;
	/**
	 * Set true whenever the account list ends in the single no-account row, and false once stored
	 * records start loading.
	 */
	boolean placeholderShown = false;  // 已展开空白占位列表.
	private TextView emptyTextView;
    Context context;
    AccountStore accountStore;
    HistoryAdapter historyAdapter;
    /**
     * Cleared at the start of each non-empty load in refreshAccountList and set by any record
     * whose account number cannot be read.
     */
    private boolean loadFailed = false;  // 读取记录失败. (record无效)
    /**
     * Kept in step with accountStore.count() by refreshHistoryView only.
     */
    boolean hasAccounts = false;  // 有账户.
    private MyBroadReceiver receiver;  // BroadcastReceiver.
    /**
     * Starts at 0 for the account page in onCreate and is otherwise written by showContent.
     */
    int selectedTab;  // 当前显示的页面序号.
    /**
     * Shared instance passed to several addView calls; its width (FILL_PARENT) is also read to
     * size the title bar, tab bar and check box.
     */
    private LinearLayout.LayoutParams fillLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
    private LinearLayout.LayoutParams wrapLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

    /**
     * Rebuilds the account adapter from a fresh list of maps keyed "account" and ends in one of
     * three states. If the store is empty, a single no-account row appears. If all records load,
     * there is one row per account number. If any record throws, every stored record is deleted
     * and the no-account row is appended after the rows that did load. Example: three records
     * where the second throws gives rows for the first and third, all three deleted, then the
     * no-account row, so three rows in total.
     */
    final void refreshAccountList() {
    	List accountList = new ArrayList();
    	    // If count() is positive but getAccounts() returns nothing, the list stays empty and
    	    // neither flag is changed.
    	    if (accountStore.count() > 0) {
    	    	List accounts = accountStore.getAccounts();
                if (accounts.size() > 0) {
    	    	    Iterator it = accounts.iterator();
    	    	    placeholderShown = false;  // 刷新并加载账户.
    	    	    loadFailed = false;
    	    	    while (it.hasNext()) {
    	    	    	AccountRecord record = (AccountRecord)it.next();
    	    	    	// The try is per record, so one bad record does not stop the rest from
    	    	    	// being added.
    	    	    	try {
        	    	    	String account = record.getAccountNo();
        	    	    	HashMap item = new HashMap();
    		    	    	item.put("account", account);
    		    	    	accountList.add(item);
    	    	    	} catch (Exception e) {
    	    	    		loadFailed = true;  // 加载记录失败. (record无效)
    	    	    	}
    	    	    }
                    // loadFailed is cleared before the loop, so this branch is taken only when a
                    // record threw during this refresh.
                    if (loadFailed) {
                    	placeholderShown = true;  // 加载账户失败, 展开空白占位列表.
                    	// Walks the whole original list, so records that loaded fine are removed
                    	// too.
                    	Iterator it2 = accounts.iterator();
                    	while (it2.hasNext()) {
                    		accountStore.remove(((AccountRecord)it2.next()).getId());  // 删除所有记录.
                    	}
    	    	        // Reveals the empty-text label under the list; this method never hides it
    	    	        // again.
    	    	        emptyTextView.setVisibility(View.VISIBLE);
    	    	        HashMap item = new HashMap();
	    	    	    item.put("account", StringConstants.noAccountText);
	    	    	    accountList.add(item);
    	    	    }
                }
    	    } else {
    	    	placeholderShown = true;  // 无账户记录, 展开空白占位列表.
    	    	HashMap item = new HashMap();
	    	    item.put("account", StringConstants.noAccountText);
	    	    accountList.add(item);
    	    }
        // A new adapter is installed on each call, replacing whatever the list showed before.
        accountListView.setAdapter(new AccountListAdapter(context, accountList));
    }

    // 切换主布局中显示的页面.
    static void showContent(AccountPayHistoryActivity activity, View view, int tab) {
        // Clearing first keeps exactly one page in the container, so repeated tab switches never
        // stack pages.
        activity.contentContainer.removeAllViews();
        activity.contentContainer.addView(view);
        activity.selectedTab = tab;
    }
    
    /**
     * With stored accounts, shows the select-all row and history list, hides the placeholder, and
     * binds a new HistoryAdapter to the current records. With none, it hides the menu button, the
     * select-all row and the history list, then shows a non-clickable placeholder list holding
     * only the no-account row. The non-empty branch leaves the menu button as it was.
     */
    final void refreshHistoryView() {  // 刷新历史交易记录.
		if (accountStore.count() > 0) {
			hasAccounts = true;  // 有账户.
    	    checkBoxRow.setVisibility(View.VISIBLE);  // 显示全选.
    	    historyListView.setVisibility(View.VISIBLE);  // 显示历史交易列表.
	        this.placeholderListView.setVisibility(View.GONE);  // 隐藏占位列表.
            // Re-reading here means records deleted by refreshAccountList are already gone when
            // onResume calls this method next.
            accounts = accountStore.getAccounts();
            historyAdapter = new HistoryAdapter(AccountPayHistoryActivity.this, accounts);
    	    this.historyListView.setAdapter(historyAdapter);
        } else {
        	hasAccounts = false;  // 无账户.
    	    menuButton.setVisibility(View.GONE);
    	    checkBoxRow.setVisibility(View.GONE);  // 隐藏整行.
    		    historyListView.setVisibility(View.GONE);
    	        this.placeholderListView.setVisibility(View.VISIBLE);
    	        List accountList = new ArrayList();
                HashMap item = new HashMap();
        	    item.put("account", StringConstants.noAccountText);
        	    accountList.add(item);
        	    placeholderListView.setAdapter(new AccountListAdapter(context, accountList));
        	    placeholderListView.setClickable(false);
        }
	}

    // 选中左侧tab.
    static void selectLeftTab(AccountPayHistoryActivity activity) {
        // A RadioGroup only unchecks RadioButtons that are its direct children; these tabs sit
        // inside tabItemContainer, so both states are set by hand.
        activity.tabButtonLeft.setChecked(true);
        activity.tabButtonRight.setChecked(false);
    }

    // 选中右侧tab.
    static void selectRightTab(AccountPayHistoryActivity activity) {
        activity.tabButtonLeft.setChecked(false);
        activity.tabButtonRight.setChecked(true);
    }

	@Override
    public void finish() {
        // receiver is assigned near the end of onCreate, so it can still be null if finish runs
        // earlier.
        if (receiver != null) {
            // One unregister call drops the receiver for all three filters it was registered
            // under.
            unregisterReceiver(receiver);  // 解除BroadcastMsg侦听.
        }
        super.finish();
    }

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = AccountPayHistoryActivity.this;
        accountStore = new AccountStore(context);
		this.inputMethodManager = ((InputMethodManager)getSystemService(INPUT_METHOD_SERVICE));
        LinearLayout mainLayout = new LinearLayout(context);
        mainLayout.setOrientation(LinearLayout.VERTICAL);
        mainLayout.setId(0);
        mainLayout.setBackgroundDrawable(DrawableLoader.loadDrawable(context, "image/ccb_pay_page_background0.jpg"));
        this.setContentView(mainLayout,fillLayoutParams);
        
        //标题bar
        RelativeLayout titleBar = new RelativeLayout(context);
        // Full-width bar whose height comes from DimenConstants.
        RelativeLayout.LayoutParams barLayout = new RelativeLayout.LayoutParams(fillLayoutParams.width,DimenConstants.titleBarHeight);
        titleBar.setBackgroundDrawable(DrawableLoader.loadDrawable(context, "image/ccb_pay_title_background.png"));
        titleBar.setPadding(DimenConstants.titleBarPaddingLeft, DimenConstants.titleBarPaddingTop, DimenConstants.titleBarPaddingRight, DimenConstants.titleBarPaddingBottom);
        mainLayout.addView(titleBar,barLayout);
        
        //返回按钮
        backButton = new Button(context);
        backButton.setTextColor(0xffffffff);
        backButton.setTextSize(DimenConstants.buttonTextSize);
        backButton.setText(StringConstants.backText);
        backButton.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_title_back_button.9.png"));
        backButton.setGravity(Gravity.CENTER);
        backButton.setPadding(DimenConstants.backPaddingLeft, DimenConstants.backPaddingTop, DimenConstants.backPaddingRight, DimenConstants.backPaddingBottom);
        LayoutParams backLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,DimenConstants.backButtonHeight);
        backLayout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        titleBar.addView(backButton, backLayout);
        // Hidden while the title bar is built and shown again once its click listener is attached.
        backButton.setVisibility(View.GONE);
        
        //顶部标题
        TextView titleTextView = new TextView(context);
        titleTextView.setTextColor(0xffffffff);
        titleTextView.setTextSize(DimenConstants.titleTextSize);
        ViewUtils.initTitle(titleTextView);
        titleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        LayoutParams textLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,DimenConstants.titleBarHeight);

        textLayout.addRule(RelativeLayout.CENTER_HORIZONTAL);
        titleBar.addView(titleTextView, textLayout);
        
        //管理按钮
        menuButton = new Button(context);
        menuButton.setTextColor(0xffffffff);
        menuButton.setTextSize(DimenConstants.buttonTextSize);
        menuButton.setText(StringConstants.menuText);
        // Starts disabled and hidden; refreshHistoryView can hide it again when the store is
        // empty.
        menuButton.setEnabled(false);
        menuButton.setGravity(Gravity.CENTER);
        menuButton.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_title_menu_button.9.png"));
        menuButton.setPadding(DimenConstants.menuPaddingLeft, DimenConstants.menuPaddingTop, DimenConstants.menuPaddingRight, DimenConstants.menuPaddingBottom);
        LayoutParams menuLayout = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,DimenConstants.backButtonHeight);
        menuLayout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        titleBar.addView(menuButton, menuLayout);
        menuButton.setVisibility(View.GONE);
        
        // 主tab栏
        RelativeLayout tabContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams tabContainerParams = new RelativeLayout.LayoutParams(fillLayoutParams.width, DimenConstants.tabHeight);
        mainLayout.addView(tabContainer, tabContainerParams);
        radioGroup = new RadioGroup(context);
        radioGroup.setBackgroundDrawable(DrawableLoader.loadDrawable(context, "image/ccb_pay_login_firstlogin.png"));
        radioGroup.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams tabRadioGroupParams = new RelativeLayout.LayoutParams(fillLayoutParams.width, DimenConstants.tabHeight);
        tabContainer.addView(radioGroup, tabRadioGroupParams);
        RelativeLayout tabItemContainer = new RelativeLayout(context);
        RelativeLayout.LayoutParams tabItemContainerParams = new RelativeLayout.LayoutParams(fillLayoutParams.width, DimenConstants.tabHeight);
        // The tabs are laid out in this RelativeLayout so one can align left and the other right
        // inside the group.
        radioGroup.addView(tabItemContainer, tabItemContainerParams);
        
        tabButtonLeft = new RadioButton(context);
        tabButtonLeft.setPadding(DimenConstants.tabLeftPaddingLeft, 0, 0, 0);
        tabButtonLeft.setTextSize(DimenConstants.tabTextSize);
        // Black for the left tab, which starts checked, and grey for the right one; the same
        // variable is reused for both.
        int tabTextColor = 0xff000000;
        tabButtonLeft.setTextColor(tabTextColor);
        // A transparent button drawable removes the radio circle, leaving each tab as plain text.
        tabButtonLeft.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));  // 隐藏系统自带图标.
        RelativeLayout.LayoutParams tabLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenConstants.tabHeight);
        tabLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tabItemContainer.addView(tabButtonLeft, tabLeftParams);
        
        tabButtonRight = new RadioButton(context);
        tabButtonRight.setPadding(0, 0, DimenConstants.tabRightPaddingRight, 0);
        tabButtonRight.setTextSize(DimenConstants.tabTextSize);
        tabTextColor = 0xff888888;
        tabButtonRight.setTextColor(tabTextColor);
        tabButtonRight.setButtonDrawable(getResources().getDrawable(android.R.color.transparent));  // 隐藏系统自带图标.
        RelativeLayout.LayoutParams tabRightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenConstants.tabHeight);
        tabRightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        tabItemContainer.addView(tabButtonRight, tabRightParams);
        
        //主布局body
        contentContainer = new LinearLayout(context);
        contentContainer.setOrientation(LinearLayout.VERTICAL);
        contentContainer.setPadding(DimenConstants.contentPaddingLeft, DimenConstants.contentPaddingTop, DimenConstants.contentPaddingRight, DimenConstants.contentPaddingBottom);
        mainLayout.addView(contentContainer, fillLayoutParams);
        
        //操作列表
        listContainer = new LinearLayout(context);
        listContainer.setId(0);
        listContainer.setOrientation(LinearLayout.VERTICAL);
        accountListView = new ListView(context);
        // A zero cache color hint keeps the nine-patch background visible while the list scrolls.
        accountListView.setCacheColorHint(0);
        accountListView.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_listbg.9.png"));
        accountListView.setVerticalScrollBarEnabled(true);
        accountListView.setHorizontalScrollBarEnabled(true);
        accountListView.setPadding(DimenConstants.listPaddingLeft, DimenConstants.listPaddingTop, DimenConstants.listPaddingRight, DimenConstants.listPaddingBottom);
        listContainer.addView(accountListView);
        emptyTextView = new TextView(context);
        emptyTextView.setTextColor(0xff000000);
        emptyTextView.setTextSize(DimenConstants.tabTextSize);
        emptyTextView.setText(StringConstants.emptyText);
        emptyTextView.setVisibility(View.GONE);
        listContainer.addView(emptyTextView, wrapLayoutParams);
        
        // 历史交易记录
        bottomContainer = new LinearLayout(context);
        bottomContainer.setId(1);
        bottomContainer.setOrientation(LinearLayout.VERTICAL);
        // 新建全选行
        checkBoxRow = new LinearLayout(context);
        checkBoxRow.setGravity(Gravity.CENTER_VERTICAL);
        checkBoxRow.setOrientation(LinearLayout.HORIZONTAL);
        // Stays hidden until refreshHistoryView finds stored accounts.
        checkBoxRow.setVisibility(View.GONE);
        bottomContainer.addView(checkBoxRow, wrapLayoutParams);
        checkBox = new CheckBox(context);
        // Weight 1 lets the check box take the row's spare width.
        LinearLayout.LayoutParams checkBoxParams = new LinearLayout.LayoutParams(fillLayoutParams.width, ViewGroup.LayoutParams.WRAP_CONTENT, 1);
        checkBox.setTextColor(0xff000000);
        checkBox.setTextSize(DimenConstants.tabTextSize);
        checkBox.setText(StringConstants.checkBoxText);
        checkBoxRow.addView(checkBox, checkBoxParams);
        // 历史列表
        LinearLayout historyLayout = new LinearLayout(context);
        historyLayout.setOrientation(LinearLayout.VERTICAL);
        bottomContainer.addView(historyLayout, wrapLayoutParams);
        historyListView = new ListView(context);
        historyListView.setCacheColorHint(0);
        historyListView.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_listbg.9.png"));
        historyListView.setVerticalScrollBarEnabled(true);
        historyListView.setHorizontalScrollBarEnabled(true);
        historyListView.setPadding(DimenConstants.historyPaddingLeft, DimenConstants.historyPaddingTop, DimenConstants.historyPaddingRight, DimenConstants.historyPaddingBottom);
        // The history list and placeholder both start hidden; refreshHistoryView makes exactly one
        // of them visible.
        historyListView.setVisibility(View.GONE);
        historyLayout.addView(historyListView, wrapLayoutParams);
        placeholderListView = new ListView(context);
        placeholderListView.setCacheColorHint(0);
        placeholderListView.setBackgroundDrawable(DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_listbg.9.png"));
        placeholderListView.setVerticalScrollBarEnabled(false);
        placeholderListView.setHorizontalScrollBarEnabled(false);
        placeholderListView.setPadding(DimenConstants.placeholderPaddingLeft, DimenConstants.placeholderPaddingTop, DimenConstants.placeholderPaddingRight, DimenConstants.placeholderPaddingBottom);
        placeholderListView.setVisibility(View.GONE);
        historyLayout.addView(placeholderListView, wrapLayoutParams);
        
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(new BackClickListener(this));
        
        // Shows the account page directly, matching what showContent does for tab 0.
        contentContainer.removeAllViews();
        contentContainer.addView(this.listContainer);
        tabButtonLeft.setText(StringConstants.tabLeftText);
        tabButtonLeft.setChecked(true);
        tabButtonLeft.setOnClickListener(new TabLeftClickListener(this));
        this.selectedTab = 0;
        tabButtonRight.setText(StringConstants.tabRightText);
        tabButtonRight.setOnClickListener(new TabRightClickListener(this));

    	// Needs accountStore, accountListView and emptyTextView, all created above.
    	refreshAccountList();

    	accountListView.setOnItemClickListener(new AccountItemClickListener(this));
        
        //管理menu
    	menuButton.setOnClickListener(new MenuClickListener(this));
        
        // 账户全选
    	checkBox.setOnClickListener(new CheckBoxClickListener(this));
        
		// 监听关闭和取消支付的广播
		this.receiver = new MyBroadReceiver(AccountPayHistoryActivity.this);
		// The same receiver instance is registered under three separate filters.
		this.registerReceiver(this.receiver, new IntentFilter("com.symetor.pay.CLOSE_CCBPAY"));
		this.registerReceiver(this.receiver, new IntentFilter("com.symetor.pay.CANCEL_CCBPAY"));
		this.registerReceiver(this.receiver, new IntentFilter("com.symetor.pay.CLOSEING_INPUT_CCBPAY"));
    }
    
    @Override
	protected void onResume() {
		super.onResume();
		// Runs right after onCreate as well, so on first display the account list is built twice
		// and the history page is built for the first time.
		refreshAccountList();
		refreshHistoryView();
	}
}
