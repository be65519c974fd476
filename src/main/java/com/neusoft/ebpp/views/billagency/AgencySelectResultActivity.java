/*
 * Shows the results of an agency bill search as a table of at least ten rows. onCreate sets the
 * five column headings and reads the AgencySelectResponse that AgencySelectActivity put under
 * "searchResponse". It then pads that response's result list with blank AccountInfoVO rows and
 * hands the list to AgencySelectResultAdapter.
 */
package com.neusoft.ebpp.views.billagency;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.protocol.agency.AgencySelectResponse;
import com.neusoft.ebpp.vo.AccountInfoVO;

import java.util.List;

public class AgencySelectResultActivity extends BaseActivity {

	private TextView titleView;
	private Button homeButton;
	private Button backButton;

	private AgencySelectResponse searchResponse;
	private List<AccountInfoVO> results;
	private AgencySelectResultAdapter resultAdapter;


	private ListView resultList;
	private TextView agencyTitleView;
	private TextView billNoTitleView;
	private TextView monthTitleView;
	private TextView amountTitleView;
	private TextView statusTitleView;
	/**
	 * Number of real results, counted before any padding rows are added.
	 */
	private int count;


	private EBPPApplication application=null;
	private View contentView;
	/**
	 * 查询结果界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView = LayoutInflater.from(AppConfig.currentActivity)
				.inflate(R.layout.agencyselectresult, null);
		setContentView(contentView);
		application = (EBPPApplication) getApplication();
		application.addActivity(this);
		resultList = (ListView) this.findViewById(R.id.selectresultlist);
		homeButton = (Button)findViewById(R.id.homebutton);
		backButton= (Button)findViewById(R.id.backbutton);
		homeButton.setOnClickListener(new AgencySelectResultButtonListener(this));
		backButton.setOnClickListener(new AgencySelectResultButtonListener(this));

		titleView = (TextView)findViewById(R.id.text);
		titleView.setText("查询结果");
		agencyTitleView= (TextView)findViewById(R.id.agencytitleOne);
		agencyTitleView.setText("账单机构");
		billNoTitleView= (TextView)findViewById(R.id.agencytitleTwo);
		billNoTitleView.setText("账单编号");
		monthTitleView= (TextView)findViewById(R.id.agencytitleThree);
		monthTitleView.setText("月份");
		amountTitleView= (TextView)findViewById(R.id.agencytitleFour);
		amountTitleView.setText("金额");
		statusTitleView= (TextView)findViewById(R.id.agencytitleFive);
		statusTitleView.setText("状态");
		Intent intent = getIntent();
		// The extra must be present; otherwise searchResponse is null and the next line throws.
		searchResponse = (AgencySelectResponse) intent.getSerializableExtra("searchResponse");
		results = searchResponse.getResults();
		if(results!=null){
			count = results.size();
			/**填充空白行**/
			for(int i=0;i<10-count;i++){
				AccountInfoVO accountInfoVO = new AccountInfoVO();
				// Every field is set to "" so padding rows show empty cells.
				accountInfoVO.setOrganizationName("");
				accountInfoVO.setAmount("");
				accountInfoVO.setMonth("");
				accountInfoVO.setBillNo("");
				accountInfoVO.setStatus("");
				// Blanks are appended to the response's own list, so that list now includes them
				// too.
				results.add(accountInfoVO);
			}
		}

		// When results is null, no padding is done and the adapter receives null.
		resultAdapter = new AgencySelectResultAdapter(results, this);

		resultList.setAdapter(resultAdapter);
	}
}
