/*
 * Shows the outcome of a payment as a page built entirely in code, with a title bar, a scrolling
 * body of info rows and a button. During onCreate it reads the pay result and user data JSON from
 * PayConfigRequest into a PayOrderInfo and a PayInfoStore, then fills the rows from those holders.
 * It registers a broadcast receiver for the close action and unregisters it in finish. The
 * hardware back key is consumed, so it cannot close this page.
 */
package com.symetor.pay.account;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.ViewGroup.LayoutParams;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.symetor.pay.model.PayInfoStore;
import com.symetor.pay.model.PayOrderInfo;
import com.symetor.pay.constants.DimenConstants;
import com.symetor.pay.constants.StringConstants;
import com.symetor.pay.config.PayConfigRequest;
import com.symetor.pay.util.DrawableLoader;
import com.symetor.pay.util.ViewUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class AccountPayResultActivity extends Activity{
	
	/**
	 * Filled from getUserData during onCreate; each value that ViewUtils.isEmpty reports as empty
	 * is stored as the empty string.
	 */
	PayInfoStore userInfo;
	/**
	 * Filled field by field from the pay result JSON, then read back by the getters that build the
	 * info rows.
	 */
	PayOrderInfo payInfo;
	Context context;
	
	private Button backButton;
	
	private MyBroadReceiver closeReceiver = null;

	/**
	 * These LayoutParams instances are shared by several views (wrapParams alone serves four), so
	 * changing one after layout affects every view that uses it.
	 */
	private LinearLayout.LayoutParams matchParentParams = 
	         new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
	        		 						LayoutParams.MATCH_PARENT);
	private LinearLayout.LayoutParams matchWrapParams = 
	         new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
	        		 						LayoutParams.WRAP_CONTENT);
	private LinearLayout.LayoutParams wrapParams = 
	         new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
	        		 						LayoutParams.WRAP_CONTENT);
	
	private JSONObject userData;
	private JSONObject payResult;

	@Override
	public void finish() {
		// closeReceiver is set only at the end of onCreate, so the null check skips unregistering
		// when finish runs before the receiver was registered.
		if(closeReceiver != null){
			unregisterReceiver(closeReceiver);
		}
		
		super.finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		
		context = this;
		
		payInfo = new PayOrderInfo();
		userInfo = new PayInfoStore();
		
		LinearLayout mainLayout = new LinearLayout(context);
		mainLayout.setOrientation(LinearLayout.VERTICAL);
		mainLayout.setId(0);
		mainLayout.setBackgroundDrawable(
						DrawableLoader.loadDrawable(context, 
								"image/ccb_pay_page_background0.jpg"));
		setContentView(mainLayout, matchParentParams);
		
		// ----------------Title---------------------
		
		RelativeLayout titleLayout = new RelativeLayout(context);
		RelativeLayout.LayoutParams titleParams = 
			new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT,
												DimenConstants.titleHeight);
		
		titleLayout.setBackgroundDrawable(
				DrawableLoader.loadDrawable(context, 
						"image/ccb_pay_title_background.png"));
		titleLayout.setGravity(Gravity.CENTER_HORIZONTAL);
		titleLayout.setPadding(DimenConstants.resultTitlePaddingLeft, 0, DimenConstants.resultTitlePaddingRight, 0);
		mainLayout.addView(titleLayout, titleParams);
	   
		TextView titleTextView = new TextView(context);
		titleTextView.setTextColor(Color.WHITE);
		titleTextView.setTextSize(DimenConstants.resultTitleTextSize);
		ViewUtils.initTitle(titleTextView);
		titleTextView.setPadding(0,DimenConstants.resultTitleTextPaddingTop, 0, 0);
		titleLayout.addView(titleTextView, wrapParams);
		
		// ----------------body---------------------
		
		ScrollView bodyScrollView = new ScrollView(context);
		bodyScrollView.setVerticalScrollBarEnabled(false);
		bodyScrollView.setHorizontalScrollBarEnabled(false);
		
		// Added after the title bar in the vertical main layout, so the body scrolls beneath a
		// title that stays fixed.
		mainLayout.addView(bodyScrollView, matchWrapParams);
		
		LinearLayout bodyLayout = new LinearLayout(context);
		bodyLayout.setOrientation(LinearLayout.VERTICAL);
		bodyLayout.setPadding(DimenConstants.resultBodyPaddingLeft, 
								DimenConstants.resultBodyPaddingTop, 
								DimenConstants.resultBodyPaddingRight, 
								DimenConstants.resultBodyPaddingBottom);
		
		bodyScrollView.addView(bodyLayout, matchWrapParams);
		
		// ----------------message---------------------
		TextView messageTextView = new TextView(context);
		messageTextView.setTextColor(Color.BLACK);
		messageTextView.setTextSize(DimenConstants.contentTextSize);
		messageTextView.setText(StringConstants.payResultMessage);
	    
		bodyLayout.addView(messageTextView, new LinearLayout.LayoutParams( 
						LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		LinearLayout paySuccessLayout = new LinearLayout(context);
		paySuccessLayout.setOrientation(LinearLayout.VERTICAL);
		paySuccessLayout.setPadding(DimenConstants.paySuccessPaddingLeft, 
									DimenConstants.paySuccessPaddingTop,
									DimenConstants.paySuccessPaddingRight,
									0);
		bodyLayout.addView(paySuccessLayout, wrapParams);
		
		try {
			
			// A null or empty result skips this block, and every field of payInfo keeps the value
			// it had after construction.
			payResult = PayConfigRequest.getPayResult();
			
			if (payResult != null && payResult.length() > 0) {

				// getString throws JSONException when a key is absent. Control then jumps to the
				// catch below, so the later fields and the user data are never read. For example,
				// a result without POSID leaves POSID, REMARK1 and everything after it unset.
				String journal = payResult.getString("BJOURNAL");
				payInfo.setJournal(
						ViewUtils.isEmpty(journal) ? "": journal);
				
				String branchId = payResult.getString("BRANCHID");
				payInfo.setBranchId(
						ViewUtils.isEmpty(branchId) ? "": branchId);
				
				String orderid = payResult.getString("ORDERID");
				payInfo.setOrderId(
						ViewUtils.isEmpty(orderid) ? "":orderid);
				
				String payment = payResult.getString("PAYMENT");
				payInfo.setPayment(ViewUtils.isEmpty(payment) ? "" : payment);
				
				String channel = payResult.getString("CHANNEL");
				payInfo.setChannel(
						ViewUtils.isEmpty(channel) ? "":channel);
				
				String merchantId = payResult.getString("MERCHANTID");
				payInfo.setMerchantId(
						ViewUtils.isEmpty(merchantId) ? "": merchantId);
				
				String posId = payResult.getString("POSID");
				payInfo.setPosId(
						ViewUtils.isEmpty(posId) ? "": posId);
				
				String remark1 = payResult.getString("REMARK1");
				payInfo.setRemark1(
						ViewUtils.isEmpty(remark1) ? "": remark1);
				
				String remark2 = payResult.getString("REMARK2");
				payInfo.setRemark2(
						ViewUtils.isEmpty(remark2) ? "":remark2);
				
				String success = payResult.getString("SUCCESS");
				payInfo.setSuccess(
						ViewUtils.isEmpty(success) ? "": success);
				
				String signBank = payResult.getString("SIGNBANK");
				payInfo.setSignBank(
						ViewUtils.isEmpty(signBank) ? "": signBank);
				
				String userAccNo = payResult.getString("USERACCNO");
				payInfo.setUserAccNo(
						ViewUtils.isEmpty(userAccNo) ? "": userAccNo);
				
				String returnUrl = payResult.getString("RETURNURL");
				payInfo.setReturnUrl(
						ViewUtils.isEmpty(returnUrl) ? "": returnUrl);

				// optJSONObject is non-null only for an object value, and isNull is true for a
				// missing key or JSON null. Together they read ACCDATE only when the key is
				// present with a non-null value, so a missing ACCDATE cannot throw here.
				if(payResult.optJSONObject("ACCDATE") != null 
						|| !payResult.isNull("ACCDATE")){
					
					String accdate = payResult.getString("ACCDATE");
					payInfo.setAccDate(
							ViewUtils.isEmpty(accdate) ? "": accdate);
				}
			}
			
			// This sits inside the same try as the pay result, so it runs only if every required
			// pay result key was found.
			userData = PayConfigRequest.getUserData();
			
			if (userData != null && userData.length() > 0) {
				
				String username = userData.getString("USERNAME"); 
				userInfo.setUserName(
						ViewUtils.isEmpty(username)?"":username);
				
				String mobilephone = userData.getString("mobileNo");
				userInfo.setMobileNo(
						ViewUtils.isEmpty(mobilephone)?"":mobilephone);
			}
		} catch (JSONException  e) {
			// The exception is dropped, and the page is still built from whatever values were set
			// before it.
			e.toString();
		}
		
		LinearLayout payAccountLayout = new LinearLayout(context);
		payAccountLayout.setOrientation(LinearLayout.VERTICAL);
		payAccountLayout.setBackgroundDrawable(
				DrawableLoader.loadNinePatchDrawable(context, "image/ccb_pay_listbg.9.png"));
		
		payAccountLayout.setPadding(6, 12, 6, 12);
		
		bodyLayout.addView(payAccountLayout);
				
		// Each row concatenates a label constant with a payInfo getter, and dividers go only
		// between rows. With five rows there are four dividers.
		ViewUtils.addInfoRow(payAccountLayout, 
				(StringConstants.journalLabel 
					+ payInfo.getJournal()), context);
		
		ViewUtils.addDivider(payAccountLayout, context);
		
		ViewUtils.addInfoRow(payAccountLayout, 
				(StringConstants.branchIdLabel 
					+ payInfo.getBranchId()), context);
		
		ViewUtils.addDivider(payAccountLayout, context);
		
		ViewUtils.addInfoRow(payAccountLayout, 
				(StringConstants.orderIdLabel 
					+ payInfo.getOrderId()), context);
		
		ViewUtils.addDivider(payAccountLayout, context);
		
		// The amount is shown exactly as it came from PAYMENT with the unit appended; no number
		// formatting is applied.
		ViewUtils.addInfoRow(payAccountLayout, 
				(StringConstants.paymentLabel
					+ payInfo.getPayment()
					+ StringConstants.amountUnit),
					context);
		
		ViewUtils.addDivider(payAccountLayout, context);
		
		ViewUtils.addInfoRow(payAccountLayout, (StringConstants.accountNoLabel + payInfo.getUserAccNo()),
                    context);
		
		LinearLayout resultTipLayout = new LinearLayout(context);
		resultTipLayout.setOrientation(LinearLayout.VERTICAL);
		resultTipLayout.setPadding(DimenConstants.resultTipPaddingLeft,
									DimenConstants.resultTipPaddingTop,
									DimenConstants.resultTipPaddingRight,
									0);
		bodyLayout.addView(resultTipLayout, wrapParams);
		
		//----------Button--------
		
		RelativeLayout relativeLayout = new RelativeLayout(context);
		
		bodyLayout.addView(relativeLayout,
				new RelativeLayout.LayoutParams(
						LayoutParams.MATCH_PARENT, 
						LayoutParams.WRAP_CONTENT));
		
		backButton = new Button(context);
		backButton.setText(StringConstants.resultButtonText);
		backButton.setTextSize(DimenConstants.contentTextSize);
		backButton.setGravity(Gravity.CENTER);
		backButton.setTextColor(Color.WHITE);
		backButton.setBackgroundDrawable(
				DrawableLoader.loadDrawable(context, 
						"image/ccb_pay_button.png"));
		
		RelativeLayout.LayoutParams checkoutButtonParams 
		= new RelativeLayout.LayoutParams(
				DimenConstants.buttonWidth, 
				DimenConstants.buttonHeight);
		checkoutButtonParams.addRule(RelativeLayout.ALIGN_LEFT);
		
		relativeLayout.addView(backButton, checkoutButtonParams);
		
		LinearLayout notifyLayout = new LinearLayout(context);
		notifyLayout.setOrientation(LinearLayout.VERTICAL);
		notifyLayout.setPadding(DimenConstants.notifyPaddingLeft, 
				DimenConstants.notifyPaddingTop, 
				DimenConstants.notifyPaddingRight, 0);
		
		bodyLayout.addView(notifyLayout, wrapParams);
		
		TextView notifyTextView = new TextView(context);
		notifyTextView.setTextColor(Color.BLACK);
		notifyTextView.setTextSize(DimenConstants.contentTextSize);
		notifyTextView.setText(StringConstants.resultNotifyMessage);
		bodyLayout.addView(notifyTextView, new LinearLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
		
		
		// The listener gets this activity, so its click handling can act on or finish the page.
		backButton.setOnClickListener(new ResultButtonClickListener(this));
		
		// Registered last, after the whole layout exists. The matching unregister is in finish.
		closeReceiver = new MyBroadReceiver(this);
		
		registerReceiver(closeReceiver, 
				new IntentFilter("com.symetor.pay.CLOSE_CCBPAY"));
		
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		
		// Returning true consumes the back key, so the default behavior of finishing the activity
		// never runs. Every other key goes to the superclass.
		if(keyCode == KeyEvent.KEYCODE_BACK){
			
			return true;
		}
		
		return super.onKeyDown(keyCode, event);
	}
	
}
