/*
 * Shows a searchable, filterable list of merchants read from the local MerchantDao. The name box,
 * area dialog and category dialog feed the same three filters into each DAO query, so changing one
 * of them narrows both the list and the choices the other dialog offers. The first page loads at
 * start, and the pull-to-refresh listener appends later pages using the adapter's current count as
 * the offset. An empty result swaps the list for the no-data layout. At start the screen also
 * sends the locally stored data version to DetailQuery, but only while the shared useCache flag is
 * set.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.adapter.MerchantAdapter;
import com.neusoft.ebpp.controller.views.RefreshMoreListView;
import com.neusoft.ebpp.model.action.DetailQuery;
import com.neusoft.ebpp.model.db.dao.MerchantDao;
import com.neusoft.ebpp.model.entity.MerchantEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 类描述 :商户查询
 */
public class StoreActivity extends TitleBarActivity implements View.OnClickListener {
    /** 商户名称 */
    EditText searchEdit;
    /** 地区 */
    TextView areaText;
    /** 类别 */
    TextView categoryText;
    /** 地区 */
    private LinearLayout areaLayout; 
    /** 类别 */
    private LinearLayout categoryLayout;
    /** 商户列表 */
    RefreshMoreListView storeList;
    /** 商户列表适配器 */
    MerchantAdapter storeAdapter;
    /** 无数据提示 */
    LinearLayout remindLayout;
    /** 下载 */
    private DetailQuery remindLoader;
    /** 地区列表 */
    private List<String> areaNames;
    /** 类别列表 */
    private List<String> categoryNames;
    /** 地区选择索引 */
    int areaIndex = 0;
    /** 类别选择索引 */
    int categoryIndex = 0;
    /** 是否需要加载 */
    public static boolean useCache = true;
    /** 商户列表 */
    public List<MerchantEntity> merchants = new ArrayList<MerchantEntity>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_search_store);
        // Views must be bound before loadStores runs, because it reads the search box, both filter
        // labels and the adapter.
        initViews();
        loadStores();
        loadRemind();
    }

    private void initViews() {
        findViewById(R.id.bar_left).setOnClickListener(this);
        //商户名搜索框
        searchEdit = (EditText) findViewById(R.id.etSearch);
        searchEdit.addTextChangedListener(new StoreSearchWatcher(this));
        AppUtils.initSoftInputMode(this);
        //地区下拉框
        areaLayout = (LinearLayout) findViewById(R.id.llArea);
        areaLayout.setOnClickListener(this);
        //类别下拉框
        categoryLayout = (LinearLayout) findViewById(R.id.llCategory);
        categoryLayout.setOnClickListener(this);
        areaText = (TextView) findViewById(R.id.tvArea);
        categoryText = (TextView) findViewById(R.id.tvCategory);
        storeList = (RefreshMoreListView) findViewById(R.id.lvStore);
        remindLayout = (LinearLayout) findViewById(R.id.llRemind);
        storeList.setRefreshListener(new StoreRefreshListener(this));
        // The adapter starts with the same list object that merchants holds; later loads hand it
        // new lists through setMerchants.
        storeAdapter = new MerchantAdapter(this, merchants);
        storeAdapter.setFilterListener(new StoreEmptyStateListener(this));
        storeList.setAdapter(storeAdapter);
    }

    /**
     * 描述：加载商户
     */
    final void loadStores() {
        MerchantDao storeDao = new MerchantDao(this);
        merchants.clear();
        // Offset "0" asks for the first page. The name text is trimmed, and an "all" label becomes
        // an empty filter through getSelectedArea and getSelectedCategory.
        merchants = storeDao.queryMerchants("0", searchEdit.getText().toString().trim(),
                getSelectedArea(), getSelectedCategory());
        // A null or empty result hides the list and shows the no-data hint; any rows switch the
        // two views back.
        if (merchants == null || merchants.isEmpty()) {
            remindLayout.setVisibility(View.VISIBLE);
            storeList.setVisibility(View.GONE);
        } else {
            remindLayout.setVisibility(View.GONE);
            storeList.setVisibility(View.VISIBLE);
        }
        storeAdapter.setMerchants(merchants);
    }

    /**
     * 描述：按本地版本号请求商户数据
     */
    private void loadRemind() {
        // Runs only while the shared static useCache is true. The loader is created once and
        // reused on later calls.
        if (useCache) {
            if (null == remindLoader) {
                remindLoader = new DetailQuery(this);
            }
            MerchantDao storeDao = new MerchantDao(this);
            String version = storeDao.getVersion();
            // The version comes from the local merchant table, and StoreResetListener gets the
            // reply.
            remindLoader.query(version, new StoreResetListener(this));
        }
    }

    /**
     * 描述：append more
     */
    private void appendStores() {
        MerchantDao storeDao = new MerchantDao(this);
        // The offset is the number of rows already shown, using the same three filters as
        // loadStores. For example, with 20 rows in the adapter the DAO is asked from "20".
        List<MerchantEntity> stores = storeDao.queryMerchants(String.valueOf(storeAdapter.getCount()), searchEdit.getText().toString().trim(),
                getSelectedArea(), getSelectedCategory());
        if (stores == null || stores.isEmpty()) {
            // When there are no further rows, only a toast appears and the list stays as it is.
            AppUtils.showToast(this, R.string.store_no_data_toast);
        } else {
            // A new list of the old rows followed by the new ones replaces merchants, so the
            // adapter receives a different object than before.
            List<MerchantEntity> list = new ArrayList<MerchantEntity>();
            List<MerchantEntity> temp = new ArrayList<MerchantEntity>();
            temp.addAll(merchants);
            list.addAll(temp);
            list.addAll(stores);
            merchants = list;
            storeAdapter.setMerchants(merchants);
        }
    }

    final void refreshStores() {
        // The append runs synchronously between the refreshing state and finishRefresh.
        storeList.setRefreshingState();
        appendStores();
        storeList.finishRefresh();
    }

    /**
     * 描述：地区列表弹框
     */
    private void showAreaDialog() {
        MerchantDao storeDao = new MerchantDao(this);
        // Only areas that match the current name text and category are offered.
        areaNames = storeDao.queryAreaNames(searchEdit.getText().toString().trim(), getSelectedCategory());
        if (areaNames == null || areaNames.isEmpty()) {
            return;
        }
        // List.remove(Object) drops only the first null entry before the names are copied into the
        // array.
        areaNames.remove(null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ple_chose);
        final int areaSize = areaNames.size();
        String[] area = new String[areaSize];
        for (int i = 0; i < areaSize; i++) {
            area[i] = areaNames.get(i);
            // Preselects the row equal to the current label; for example, names [A, B] with label
            // B give index 1. With no match, areaIndex keeps its last value.
            if (TextUtils.equals(areaText.getText().toString(), area[i])) {
                areaIndex = i;
            }
        }
        builder.setSingleChoiceItems(area, areaIndex, new StoreSpinnerListener(this, area));
        builder.create().show();
    }

    /**
     * 描述：类别下拉框
     */
    private void showCategoryDialog() {
        MerchantDao storeDao = new MerchantDao(this);
        // Mirrors showAreaDialog: categories are limited by the name text and the selected area,
        // and categoryIndex follows the current label.
        categoryNames = storeDao.queryIndustryNames(searchEdit.getText().toString().trim(), getSelectedArea());
        if (categoryNames == null || categoryNames.isEmpty()) {
            return;
        }
        categoryNames.remove(null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ple_chose);
        final int categorySize = categoryNames.size();
        String[] category = new String[categorySize];
        for (int i = 0; i < categorySize; i++) {
            category[i] = categoryNames.get(i);
            if (TextUtils.equals(categoryText.getText().toString(), category[i])) {
                categoryIndex = i;
            }
        }
        builder.setSingleChoiceItems(category, categoryIndex, new StoreSecondSpinnerListener(this, category));
        builder.create().show();
    }

    public String getSelectedArea() {
        // The "all areas" label maps to an empty string; any other label is returned as shown.
        return TextUtils.equals(getString(R.string.all_area), areaText
                .getText().toString()) ? "" : areaText.getText().toString();
    }

    public String getSelectedCategory() {
        return TextUtils.equals(getString(R.string.all_classify), categoryText
                .getText().toString()) ? "" : categoryText.getText().toString();
    }

    @Override
    public void onClick(View v) {
        // Back closes the screen, and the two filter rows open their choice dialogs.
        switch (v.getId()) {
            case R.id.bar_left:
                finish();
                break;
            case R.id.llArea:
                showAreaDialog();
                break;
            case R.id.llCategory:
                showCategoryDialog();
                break;
            default:
                break;
        }
    }
}
