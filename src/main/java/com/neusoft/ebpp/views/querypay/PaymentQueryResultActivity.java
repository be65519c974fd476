/*
 * Lists the bills returned by a bill search. onCreate takes a BillSearchResponse and a Bundle
 * carrying area, unit name and project id from the launching intent. It turns each BillItem2 into
 * a string map, appends ten blank maps, and hands the list to a BillResultAdapter on the ListView.
 * The list's item-click listener is built with this activity.
 */
package com.neusoft.ebpp.views.querypay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.a.BillItem2;
import com.neusoft.ebpp.b.n.BillSearchResponse;
import com.neusoft.ebpp.commons.b.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查询缴费结果界面
 */
public class PaymentQueryResultActivity extends BaseActivity{
	
	private EBPPApplication app;
	private Button backButton;
	private Button homeButton;
	private View rootView;
	private ListView resultListView;
	private BillSearchResponse billSearchResponse; 
	/**
	 * 缴费单列表
	 */
	List<Map<String, String>> rows; 
	String projectId;
	String unitName;
	String area;
	Bundle bundle;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		// Inflated through AppConfig.currentContext rather than this activity, with no parent
		// view.
		rootView = LayoutInflater.from(AppConfig.currentContext).inflate(R.layout.queryresult, null);
		setContentView(rootView);
		
		TextView text = (TextView) findViewById(R.id.text);
		text.setText(R.string.paymentQueryResultTitle);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		TextView paymentQueryResultTitle = (TextView) findViewById(R.id.text);
		paymentQueryResultTitle.setText(R.string.paymentQueryResultTitle);
		backButton = (Button) this.findViewById(R.id.backbutton);
		backButton.setOnClickListener(new ResultBackButtonClickListener(this, (byte) 0));
		homeButton = (Button) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new ResultHomeButtonClickListener(this, (byte) 0));
		// The 'bundle' extra is required; without it the getString calls below run on null.
		bundle = getIntent().getBundleExtra("bundle");
		area = bundle.getString("area");
		unitName = bundle.getString("unitName");
		projectId = bundle.getString("projectID");
		
		resultListView = (ListView) findViewById(R.id.queryresultlist);
		resultListView.setOnItemClickListener(new ItemClickListener(this, (byte) 0));
		billSearchResponse = (BillSearchResponse) getIntent().getSerializableExtra("BillSearchResponse");
		
		rows = new ArrayList<Map<String, String>>();
		// Each bill becomes one row, in response order, and every row carries the same unit name
		// taken from the Bundle.
		for(BillItem2 bill:billSearchResponse.getBills()){
			Map<String, String> map = new HashMap<String, String>();
			map.put("billorganization", unitName); //单位名称
			map.put("account", bill.getAccount()); //编号
			map.put("accountperiod", bill.getAccountPeriod()); //账期
			// Reformats the amount to two decimals, so "100" becomes "100.00"; a null or
			// non-numeric amount throws.
			map.put("amount", new DecimalFormat("0.00").format(Double.parseDouble(bill.getAmount()))); //金额
			map.put("status", bill.getStatus()); //缴费状态
			map.put("barcode", bill.getBarcode()); //条码
			map.put("SeN0", bill.getSerialNo()); //缴费单据标号
			rows.add(map);
		}
		// Ten blank rows are always appended after the bills, so an empty response still gives ten
		// rows. These maps lack the barcode and SeN0 keys, so lookups of those keys return null.
		for (int i = 0; i < 10; i++){
			Map<String, String> emptyMap = new HashMap<String, String>();
			emptyMap.put("billorganization", "");
			emptyMap.put("account", "");
			emptyMap.put("accountperiod", "");
			emptyMap.put("amount", "");
			emptyMap.put("status", "");
			rows.add(emptyMap);
		}
		BillResultAdapter resultAdapter = new BillResultAdapter(rows, this);
		resultListView.setAdapter(resultAdapter);
	
	}
	
	/**
	 * 按返回键时返回上一界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls goBack, and false is returned for every key.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		return false;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}
	
}
