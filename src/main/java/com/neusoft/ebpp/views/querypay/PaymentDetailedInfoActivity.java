/*
 * Shows the breakdown of one toll payment, filled once in onCreate from two intent extras: a
 * TollSearchResponse and a Bundle. The payment period, building-fund amount, period lengths and
 * before/after amounts arrive in the Bundle as ready-made strings. The defaulted fee, the
 * fee-adjustment year-month and the two unit prices come from the response's TollInfo and are
 * formatted here. The back and home buttons get listener objects built with this activity, and the
 * back key calls goBack.
 */
package com.neusoft.ebpp.views.querypay;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.a.TollInfo;
import com.neusoft.ebpp.b.n.TollSearchResponse;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.text.DecimalFormat;

/**
 * 查询结果->缴费历史界面--->点击一条缴费历史后，显示缴费详单界面
 */
public class PaymentDetailedInfoActivity extends BaseActivity{
	
	private EBPPApplication app;
	private Button backButton;
	private Button homeButton;
	private TextView paymentDateText;//缴费时段
	private TextView highwayText;//公路费
	private TextView highwayDefaultedText;//公路违约金
	private TextView highwayBuildText;//公路建设基金
	private TextView defaultedText;//违约金
	
	private TextView adjustFeeBeforeText;//调费之前的费用
	private TextView adjustFeeAfterText;//调费之后的费用
	private TextView dateBeforeText;//调费之前的日期
	private TextView dateAfterText;//调费之后的日期
	
	/**
	 * Read from the launching intent; only its TollInfo is used on this screen.
	 */
	private TollSearchResponse tollSearchResponse;
	private TollInfo tollInfo;//车辆通行费信息
	private String yearMonth;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.paymentdetailedinfo);
		// Registers with the application object, as every screen in this package does in onCreate.
		app = (EBPPApplication) getApplication();
		app.addActivity(this);
		
		TextView paymentQueryResultTitle = (TextView) findViewById(R.id.text);
		paymentQueryResultTitle.setText(R.string.paymentDetailedInfoTitle);
		backButton = (Button) this.findViewById(R.id.backbutton);
		backButton.setOnClickListener(new DetailBackButtonClickListener(this, (byte) 0));
		homeButton = (Button) this.findViewById(R.id.homebutton);
		homeButton.setOnClickListener(new DetailHomeButtonClickListener(this, (byte) 0));
		paymentDateText = (TextView) findViewById(R.id.carPaymentDateTextView);
		highwayText = (TextView) findViewById(R.id.carPaymentHighwayTextView);
		highwayDefaultedText = (TextView) findViewById(R.id.carPaymentHighwayDefaultedTextView);
		highwayBuildText = (TextView) findViewById(R.id.carPaymentHighwayBuildTextView);
		defaultedText = (TextView) findViewById(R.id.carPaymentDefaultedTextView);

		adjustFeeBeforeText = (TextView) findViewById(R.id.carPaymentAdjustFeeBeforeTextView);
		adjustFeeAfterText = (TextView) findViewById(R.id.carPaymentAdjustFeeAfterTextView);
		dateBeforeText = (TextView) findViewById(R.id.carPaymentDateBeforeTextView);
		dateAfterText = (TextView) findViewById(R.id.carPaymentDateAfterTextView);
		
		tollInfo= new TollInfo();
		// Both the 'tollSearchResponse' and 'bundle' extras must be present, since the lines below
		// dereference them without a null check.
		tollSearchResponse = (TollSearchResponse) getIntent().getSerializableExtra("tollSearchResponse");
		tollInfo= tollSearchResponse.getTollInfo();
		Bundle bundle = getIntent().getBundleExtra("bundle");
		
		paymentDateText.setText(bundle.getString("paymentDateScope")); //显示缴费时段
		highwayText.setText("不征收");
		highwayDefaultedText.setText("不征收");
		// The building-fund label shows the Bundle's 'amount' string exactly as passed, with no
		// reformatting.
		highwayBuildText.setText(bundle.getString("amount"));
		// Formats to two decimals, so "3.5" becomes "3.50"; a non-numeric fee throws
		// NumberFormatException.
		defaultedText.setText(new DecimalFormat("0.00").format(Double.parseDouble(tollInfo.getDefaultedFee()))); 
		
		//截取tollinfo中的yearmonth，分离年、月，拼成 xx年xx月格式，将日期格式设置为xxxx年xx月起、xxxx年xx月前
		yearMonth = tollInfo.getYearMonth();
		// Expects the year in the first four characters and the month after them, so "201307"
		// gives "2013年07月"; a value shorter than four characters throws
		// StringIndexOutOfBoundsException.
		String yearMonthText = new StringBuilder().append(yearMonth.substring(0, 4)).append("年").append(yearMonth.substring(4)).append("月").toString();
		// Both adjust-fee labels reuse the same year-month text and differ only in the suffix
		// appended to it.
		adjustFeeBeforeText.setText(new StringBuilder().append(yearMonthText).append("前").toString());
		adjustFeeAfterText.setText(new StringBuilder().append(yearMonthText).append("起").toString());
		
		//设置dateLength×price=amount格式
		StringBuffer dateBefore = new StringBuffer();
		// Builds "length×price=amount"; for example, "6", a price of "12.5" and beforeAmount
		// "75.00" give "6×12.50=75.00". The amount is copied from the Bundle, not computed, so it
		// is not checked against the product.
		dateBefore.append(bundle.getString("dateLengthBefore")).append("×").append(new DecimalFormat("0.00").format(Double.parseDouble(tollInfo.getPriceBefore()))).append("=").append(bundle.getString("beforeAmount"));
		StringBuffer dateAfter = new StringBuffer();
		dateAfter.append(bundle.getString("dateLengthAfter")).append("×").append(new DecimalFormat("0.00").format(Double.parseDouble(tollInfo.getPriceAfter()))).append("=").append(bundle.getString("afterAmount"));
		
		dateBeforeText.setText(dateBefore);
		dateAfterText.setText(dateAfter);
		
		
	}
	/*
	 * 按返回键时返回上一界面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Back calls goBack, and false is returned for every key, so no key is reported as
		// handled.
		if (keyCode == KeyEvent.KEYCODE_BACK)
			goBack();
		return false;
	}
	
	@Override
	protected void onResume() {
		
		super.onResume();
		
	}
	
}
