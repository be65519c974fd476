/*
 * Lists the electricity accounts handed over by the previous screen. When bytes arrive through
 * onBytesReceived, it opens EleBillProofActivity with them. onCreate reuses the elebillquery
 * layout with the second title row and takes the list from a serialized ElectrAccountQueryResponse
 * in the intent's "bundle" extra. AccountItemClickListener receives this activity. onBytesReceived
 * reads the account field's unit full name, so that field must hold the chosen entry by then.
 */
package com.neusoft.ebpp.views.elebill;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.vo.ElectrAccountInfo;
import com.neusoft.ebpp.message.elebill.ElectrAccountQueryRequest;
import com.neusoft.ebpp.message.elebill.ElectrAccountQueryResponse;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.List;

public class ElectrAccountQueryActivity extends BaseActivity {
	private EBPPApplication app;
	private View rootView;
	private Intent intent;
	private Bundle bundle;

	private Button homeButton, backButton;
	ElectrAccountQueryRequest queryRequest;
	private ElectrAccountQueryResponse queryResponse;
	List<ElectrAccountInfo> accounts;
	ElectrAccountInfo account;
	private ListView accountList;

	private AccountAdapter adapter;

	@Override
	public final void onBytesReceived(byte[] bytes) {

		super.onBytesReceived(bytes);
		// Null bytes mean no reply: only the timeout toast is shown, and the screen stays put.
		if (bytes == null) {
			ToastUtil.show(getString(R.string.timeout),AppConfig.currentContext);
		} else {
			// A new bundle is built here, not the incoming one. It carries the bytes under
			// "paper", "from" set to "eleAccountQuery", and the session user's details;
			// AppConfig.sessionInfo must be non-null.
			Bundle bundle = new Bundle();
			// 打开证明界面
			bundle.putByteArray("paper", bytes);
			bundle.putString("from", "eleAccountQuery");
			bundle.putString("user_Name", AppConfig.sessionInfo.getUserName());
			bundle.putString("cardNo", AppConfig.sessionInfo.getCardNo());
			bundle.putString("mobile", AppConfig.sessionInfo.getMobile());
			bundle.putString("address", AppConfig.sessionInfo.getAddress());
			bundle.putString("user_Id", AppConfig.sessionInfo.getUserId());
			bundle.putString("email", AppConfig.sessionInfo.getEmail());
			bundle.putString("unitFullName", account.getUnitFullName());
			// 跳转界面
			Intent intent = new Intent();
			intent.putExtra("bundle", bundle);
			intent.setClass(this, EleBillProofActivity.class);
			// With CLEAR_TOP, an existing EleBillProofActivity in the task is brought forward and
			// the activities above it are closed.
			intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			startActivity(intent);

		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature((int) Window.FEATURE_NO_TITLE);
		LayoutInflater inflater = LayoutInflater.from(AppConfig.currentContext);
		rootView = inflater.inflate(R.layout.elebillquery, null);
		setContentView(rootView);
		app = (EBPPApplication) getApplication();
		app.addActivity(this);

		((TextView) findViewById(R.id.text)).setText(R.string.notPayEleBill);
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new AccountHomeListener(this));
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new AccountBackListener(this));

		LinearLayout layout1 = (LinearLayout) findViewById(R.id.eleBillListTitle);
		LinearLayout layout2 = (LinearLayout) findViewById(R.id.eleBillListTitle2);
		layout1.setVisibility(View.GONE);
		layout2.setVisibility(View.VISIBLE);
		accountList = (ListView) findViewById(R.id.queryEleBillList);

		intent = getIntent();
		bundle = intent.getBundleExtra("bundle");
		queryResponse = (ElectrAccountQueryResponse) bundle
				.getSerializable("electrAccountQueryResponse");

		// If the bundle has no response, no adapter is set and the list stays empty. The item
		// click listener is still attached.
		if (queryResponse != null) {
			accounts = queryResponse.getAccounts();
			adapter = new AccountAdapter(accounts, this);
			accountList.setAdapter(adapter);
		}

		accountList
				.setOnItemClickListener(new AccountItemClickListener(this));

	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
