/*
 * Lets the user pick an operator and a bill-number type, enter or scan the number, and then query
 * bills. Operators come from OrgDao for one fixed product id, and each operator's search items
 * come from SearchItemDao. orgIndex and itemIndex point into those two lists, and selectItem
 * applies the chosen item's hint, tip, length and input rules. When the screen is launched with a
 * BillClassEntity, the saved operator, type and number are restored once; otherwise the first
 * operator is chosen. If MainActivity.fftRefreshPending is set, operator data are requested from
 * the server instead. Search type "2" shows the scan button and uses a single-bill query, while
 * other types go through BillSearchRequester.
 */
package com.neusoft.ebpp.controller.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.AutopayRequester;
import com.neusoft.ebpp.model.action.BillSearchRequest;
import com.neusoft.ebpp.model.action.BillSearchRequester;
import com.neusoft.ebpp.model.db.dao.OrgDao;
import com.neusoft.ebpp.model.db.dao.SearchItemDao;
import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

/**
 * 类描述 :有线电视缴费界面
 */
public class TVActivity extends TitleBarActivity {
    
    /**
     * 对象实例
     */
    public static TVActivity instance;
    
    //运营商选择
    TextView orgText;
    
    //运营商选择按钮
    private LinearLayout orgLayout;
    
    //缴费账号
    EditText phoneEdit;
    
    //提醒文字
    private TextView remindText;
    
    //电视费类型选择按钮
    private LinearLayout billTypeLayout;
    
    //电视费类型
    TextView billTypeText;
    
    //账单查询按钮
    Button searchButton;
    
    //运营商
    List<OrgEntity> orgs;
    
    //运营商选择索引
    int orgIndex = 0;
    
    //电视费类型选择索引
    private int itemIndex = 0;
    
    //查询条件动态表
    private List<SearchItemEntity> searchItems;
    
    //二维码扫描按钮
    private LinearLayout scanLayout;
    
    //电视查询
    private BillSearchRequester submitLoader;
    
    //账单查询
    private BillSearchRequest billQueryLoader;
    
    //保存选中项
    private SearchItemEntity selectedItem;
    
    //提示输入电视费号码
    private String inputHint;
    
    /**
     * Parsed from the selected item's length. It caps the input and, for type "2", is the exact
     * length that validateInput demands.
     */
    private int maxLength;
    
    //首次选择缴费类型时使用传入的账单号
    private boolean firstLoad = true;
    
    /**
     * The bill passed in the launching Intent. When present, it drives restoreSelection and
     * supplies the first number filled in.
     */
    private BillClassEntity billClass;
    
    /**
     * Created on first use and reused for later operator requests.
     */
    private AutopayRequester orgCardLoader;
    
    /** 
     * 改变电视类型
     * @param index 序号
     */
    void selectItem(int index) {
        // Expects searchItems to be loaded and index to be in range, because get throws otherwise.
        itemIndex = index;
        selectedItem = searchItems.get(itemIndex);
        billTypeText.setText(selectedItem.getItemName());
        inputHint = getString(R.string.ple_input) + selectedItem.getItemName();
        phoneEdit.setHint(inputHint);
        phoneEdit.setError(null);
        // Only the first selection after a launch with a bill reuses its number. Every later
        // change of type clears the box, because firstLoad then stays false.
        if (null != billClass && firstLoad) {
            phoneEdit.setText(billClass.getBillNo());
            firstLoad = false;
        } else {
            phoneEdit.setText("");
        }
        String pwdTip = selectedItem.getPwdTip();
        // A tip that is empty or is the literal text "null" hides the reminder line.
        if (TextUtils.isEmpty(pwdTip) || "null".equals(pwdTip)) {
            remindText.setVisibility(View.GONE);
        } else {
            remindText.setVisibility(View.VISIBLE);
            remindText.setText(pwdTip);
        }

        // Type "2" is the only type that shows the scan button; onClick later uses that visibility
        // to choose the query path.
        if ("2".equals(selectedItem.getSearchType())) {
            scanLayout.setVisibility(View.VISIBLE);
        } else {
            scanLayout.setVisibility(View.GONE);
        }
        
        // An empty or non-numeric length leaves the length and input rules as they were.
        try {
            maxLength = Integer.parseInt(selectedItem.getItemLength());
        } catch (NumberFormatException e) {
            return;
        }
        
        // Type "2" gets a plain-text field capped through AppUtils. Other types with a length get
        // a numeric keyboard and a LengthFilter; for example, a length of "11" allows at most 11
        // digits.
        if ("2".equals(selectedItem.getSearchType())) {
            AppUtils.setMaxLengthFilter(phoneEdit, maxLength);
            phoneEdit.setInputType(InputType.TYPE_CLASS_TEXT);
        } else if (!TextUtils.isEmpty(selectedItem.getItemLength()) && !"2".equals(selectedItem.getSearchType())) {
            phoneEdit.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
            phoneEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
        }
    }
    
    private void initViews() {
        setTitleBar(R.string.tv, true, 0);
        searchButton = (Button) findViewById(R.id.btnSearch);
        searchButton.setOnClickListener(this);
        orgLayout = (LinearLayout) findViewById(R.id.llBillOrg);
        orgLayout.setOnClickListener(this);
        orgText = (TextView) findViewById(R.id.tvBillOrg);
        phoneEdit = (EditText) findViewById(R.id.etPhone);
        remindText = (TextView) findViewById(R.id.tvRemind);
        billTypeLayout = (LinearLayout) findViewById(R.id.llBillNoType);
        billTypeLayout.setOnClickListener(this);
        billTypeText = (TextView) findViewById(R.id.tvBillTypeName);
        scanLayout = (LinearLayout) findViewById(R.id.btnScan);
        scanLayout.setOnClickListener(this);
        phoneEdit.requestFocus();
        AppUtils.showSoftInput(this.phoneEdit);
        // Read before the operators load, because loadOrgs branches on it.
        billClass = getIntent().getParcelableExtra("BillClassEntity");
        // The shared flag is consumed here: it is cleared, and operator data are then requested
        // from the server instead of read locally.
        if (MainActivity.fftRefreshPending) {
            MainActivity.fftRefreshPending = false;
            loadOrgCards();
        } else {
            loadOrgs();
        }
    }
    
    /**
     * 描述：加载运营商
     */
    final void loadOrgs() {
        OrgDao orgDao = new OrgDao(TVActivity.this);
        // Only operators stored for this product id are listed.
        orgs = orgDao.queryByProductId("1000000208");
        if (null != billClass) {
            restoreSelection();
        } else {
            selectFirstOrg();
        }
    }

    /**
     * 描述：按传入的账单信息为界面中选择的运营商、缴费类型赋值
     */
    private void restoreSelection() {
        // Finds the operator whose id equals the bill's and keeps its index and name. It then
        // loads that operator's items and picks the one whose search type equals the bill-number
        // type.
        String orgId = billClass.getOrgId();
        String billNoType = billClass.getBillNoType();
        OrgEntity org = null;
        if (null != orgs && null != billClass) {
            int orgSize = orgs.size();
            for (int i = 0; i < orgSize; i++) {
                org = orgs.get(i);
                if (org.getOrgId().equals(orgId)) {
                    orgIndex = i;// 传过来的对象的orgId和orgs中的orgId相同时，记下该运营商的序号
                    orgText.setText(org.getOrgName());
                    break;
                }
            }
            
            if (null != org) {
                SearchItemDao searchItemDao = new SearchItemDao(TVActivity.this);
                searchItems = searchItemDao.queryByProductAndOrg(org.getProductId(), org.getOrgId());
                if (searchItems == null || searchItems.isEmpty()) {
                    return;
                }
                int tmpSize = searchItems.size();
                for (int j = 0; j < tmpSize; j++) {
                    SearchItemEntity si = searchItems.get(j);
                    if (si.getSearchType().equals(billNoType)) {
                        itemIndex = j;
                        billTypeText.setText(si.getItemName());
                        phoneEdit.setText(billClass.getBillNo());
                        break;
                    }
                }
                // selectItem reapplies the hint and input rules, and while firstLoad is still true
                // it refills the bill number. If no type matched, itemIndex keeps its previous
                // value, which is 0 at start.
                selectItem(itemIndex);
            }
        }
    }
    
    /**
     * 描述：选择第一个运营商
     */
    private void selectFirstOrg() {
        // With no operators, the labels keep their prompt text, which validateInput rejects.
        if (orgs == null || orgs.isEmpty()) {
            return;
        }
        orgIndex = 0;
        orgText.setText(orgs.get(orgIndex).getOrgName());
        // 加载查询条件动态表
        loadItems();
    }
    
    /**
     * 描述：加载缴费项目并选中序号为1的项
     */
    final void loadItems() {
        SearchItemDao searchItemDao = new SearchItemDao(this);
        // Items are fetched for the operator at orgIndex.
        searchItems = searchItemDao.queryByProductAndOrg(orgs.get(orgIndex)
                .getProductId(), orgs.get(orgIndex).getOrgId());
        if (searchItems == null || searchItems.isEmpty()) {
            return;
        }
        // Index 1, the second item, is selected by default; an operator with one item gets it.
        selectItem(Math.min(1, searchItems.size() - 1));
    }

    /**
     * 描述：向服务端请求运营商数据
     */
    private void loadOrgCards() {
        if (null == orgCardLoader) {
            orgCardLoader = new AutopayRequester(this);
        }
        // TVRefreshListener handles the reply for this activity.
        orgCardLoader.requestAutopay("1000000208", new TVRefreshListener(this));
    }
    
    /**
     * 描述: 按缴费类型查询账单
     */
    private void submitBill() {
        // The values go in this order: product id, operator id, the current item's search type,
        // the entered number, and an empty last field.
        String[] months = { "1000000208", orgs.get(orgIndex).getOrgId(), searchItems.get(itemIndex).getSearchType(), phoneEdit.getText().toString(), "" };
        if (null == submitLoader) {
            submitLoader = new BillSearchRequester(this);
        }
        submitLoader.searchBills(new TVBillListListener(this), months);
    }

    /**
     * 描述：账单查询
     */
    private void queryBillByPhone() {
        if (null == billQueryLoader) {
            billQueryLoader = new BillSearchRequest(this);
        }
        // A single-bill lookup by product id, operator id and entered number, used when the scan
        // button is visible.
        billQueryLoader.searchBill("1000000208", orgs.get(orgIndex).getOrgId(), phoneEdit.getText().toString(), new TVBillListener(this));
    }
    
    private void showOrgDialog() {
        if (orgs == null || orgs.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ple_choose_org);
        final int orgSize = orgs.size();
        String[] org = new String[orgSize];
        for (int i = 0; i < orgSize; i++) {
            org[i] = orgs.get(i).getOrgName();
        }
        // The current orgIndex is preselected, and TVOrgSelectListener receives the choice.
        builder.setSingleChoiceItems(org, orgIndex, new TVOrgSelectListener(this));
        builder.create().show();
    }
    
    private void showItemDialog() {
        if (orgs == null || orgs.isEmpty()) {
            return;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.ple_chose);
        OrgEntity tmpOrg = orgs.get(orgIndex);
        SearchItemDao searchItemDao = new SearchItemDao(this);
        // Items are re-read for the current operator each time and replace searchItems, so
        // itemIndex refers to this fresh list.
        searchItems = searchItemDao.queryByProductAndOrg(tmpOrg.getProductId(), tmpOrg.getOrgId());
        if (searchItems != null) {
            final int itemSize = searchItems.size();
            String[] SearchItem = new String[itemSize];
            for (int i = 0; i < itemSize; i++) {
                SearchItem[i] = searchItems.get(i).getItemName();
            }
            // itemIndex is the preselected row.
            builder.setSingleChoiceItems(SearchItem, itemIndex,
                    new TVDialogClickListener(this));
            builder.create().show();
        }
    }
    
    /**
     * 描述：检验输入框输入的是否正确
     * @return boolean
     */
    private boolean validateInput() {
        // A label that still shows its prompt text means no operator or no type has been set.
        if (TextUtils.equals(orgText.getText().toString(), getString(R.string.ple_choose_org))) {
            AppUtils.showToast(this, R.string.ple_choose_org);
            return false;
        }
        if (TextUtils.equals(billTypeText.getText().toString(),
                getString(R.string.ple_chose))) {
            AppUtils.showToast(this, R.string.ple_choose_bill_type);
            return false;
        }
        // An empty number shows the current item's hint as the error.
        if (TextUtils.isEmpty(phoneEdit.getText().toString())) {
            phoneEdit.setError(inputHint);
            phoneEdit.requestFocus();
            return false;
        }
        // For type "2", the trimmed text must have exactly maxLength characters; for example, a
        // maxLength of 16 rejects a 15-character number.
        if ("2".equals(selectedItem.getSearchType())
                && maxLength != phoneEdit.getText().toString().trim().length()) {
            phoneEdit.setError(selectedItem.getItemName() + getString(R.string.pattern_error));
            phoneEdit.requestFocus();
            return false;
        }
        // Other types are checked against the item's pattern through AppUtils.matchesPattern.
        if (!"2".equals(selectedItem.getSearchType())
                && !AppUtils.matchesPattern(phoneEdit.getText().toString(), selectedItem.getItemPattern())) {
            phoneEdit.setError(selectedItem.getItemName() + getString(R.string.pattern_error));
            phoneEdit.requestFocus();
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == Activity.RESULT_OK) {
            // 2002 is the request code used when onClick starts the scanner; its "result" extra
            // becomes the number.
            if (requestCode == 2002) {
                String result = data.getStringExtra("result"); 
                phoneEdit.setText(result);
                phoneEdit.setError(null);
            }
        } else if (500 == resultCode) {
            showPermissionDialog(scanLayout);
        }
    }
    
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnScan:
                Intent intent = new Intent();
                intent.setClass(TVActivity.this, QRCodeCaptureActivity.class);
                // The same code goes in both as an extra and as the request code, so
                // onActivityResult can match it.
                intent.putExtra("scan", 2002);
                startActivityForResult(intent, 2002);
                break;
            case R.id.llBillOrg:// 运营商
                showOrgDialog();
                break;
            case R.id.llBillNoType:// 选择缴费类型
                showItemDialog();
                break;
            case R.id.btnSearch:// 查询
                if (validateInput()) {
                    // A visible scan button means type "2" is selected, and that type uses the
                    // single-bill query.
                    if (scanLayout.isShown()) {
                        queryBillByPhone();
                    } else {
                        submitBill();
                    }
                }
                break;
            case R.id.bar_left:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_tv);
        initViews();
        // The static instance is set only after initViews, so it points to the most recently
        // created screen once its views exist.
        instance = this;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Clears any validation error left from before the screen was paused.
        phoneEdit.setError(null);
    }
}
