/*
 * Confirmation screen before payment. Each time it resumes, it reads the recipient details,
 * delivery choice and amount from the "bundle" extra and the toll record from the
 * "tollSearchResponse" extra. It picks a delivery fee from the voucher flag and shows the amount
 * with that fee added. Next sets the month count and fee period on the record, then forwards the
 * same response and bundle to the pay screen.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.TollInfo;
import com.neusoft.ebpp.response.toll.TollSearchResponse;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.math.BigDecimal;

public class VehicleTollsInfoConfirmActivity extends BaseActivity {
    
    private Button homeButton;
    private Button backButton;
    private Button nextButton;
    
    private TextView ownerNumberView;
    private TextView ownerNameView;
    private TextView paymentSumView;
    private TextView deliverWayView;
    private TextView deliverFeeView;
    private TextView sumDeliverFeeView;
    private TextView peopleNameView;
    private TextView peoplePhoneView;
    private TextView peoplePostcodeView;
    private TextView peopleAddressView;
    
    private LinearLayout deliverLayout;
    
    private String peopleName;
    private String peoplePhone;
    private String peoplePostcode;
    private String peopleAddress;
    /**
     * Chooses the delivery branch in onResume: "2", "0" or any other value.
     */
    private String voucherFlag;
    
    /**
     * Replaced in onResume by the record from the intent.
     */
    private TollInfo tollInfo = new TollInfo();
    TollSearchResponse tollSearchResponse;
    
    /**
     * Kept as a field because Next reads "months" and "feePeriod" from it.
     */
    Bundle bundle;
    
    String deliverWay;
    String deliverFee;
    String paymentAmount;
    
    private EBPPApplication app ;
    
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicletollsinfoconfirm);
        
        app = (EBPPApplication)getApplication();
        app.addActivity(this);
        
        TextView title=(TextView) findViewById(R.id.text);
        title.setText(R.string.vehicleTollsInfoConfirmTitle);
        
        backButton = (Button) findViewById(R.id.backbutton);
        backButton.setOnClickListener(new Back());
        
        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new Home());
        
        nextButton = (Button) findViewById(R.id.vehicleTollsInfoConfirmNextButton);
        
        ownerNumberView = (TextView) findViewById(R.id.carOwnerNumberTextView);
        ownerNameView = (TextView) findViewById(R.id.carOwnerNameTextView);
        paymentSumView = (TextView) findViewById(R.id.carPaymentSumMoneryTextView);
        deliverWayView = (TextView) findViewById(R.id.carDeliverWayTextView);
        deliverFeeView = (TextView) findViewById(R.id.carDeliverFeeTextView);
        sumDeliverFeeView = (TextView) findViewById(R.id.carSumDeliverFeeTextView);
        peopleNameView = (TextView) findViewById(R.id.carPeopleNameTextView);
        peoplePhoneView = (TextView) findViewById(R.id.carPeoplePhoneTextView);
        peoplePostcodeView = (TextView) findViewById(R.id.carPeoplePostcodeTextView);
        peopleAddressView = (TextView) findViewById(R.id.carPeopleAddressTextView);
        
        
        deliverLayout = (LinearLayout) findViewById(R.id.carLetterAddressInfoLinearLayout);
        
        
        nextButton.setOnClickListener(new Next());
        
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackKey();
            
        }
        // Returns false for every key, back included, without calling the superclass.
        return false;
    }

    @Override
    protected void onResume() {
        // The values are read again on every resume, always from the same launching intent.
        super.onResume();
        // 获取此Intent的发送者传入的值
        Intent intent = getIntent();
        bundle = intent.getBundleExtra("bundle");
        tollSearchResponse = (TollSearchResponse) intent.getSerializableExtra("tollSearchResponse");
        tollInfo = tollSearchResponse.getTollInfo();
        
        peopleName = bundle.getString("carPeopleNameText");
        peoplePhone = bundle.getString("carPeoplePhoneText");
        peoplePostcode = bundle.getString("carPeoplePostcodeText");
        peopleAddress = bundle.getString("carPeopleAddressText");
        deliverWay = bundle.getString("unitName");
        voucherFlag = bundle.getString("voucher_flag");
        
        // Flag "2" hides the address block and uses the unit name as the delivery way; delivery is
        // free when the free-delivery flag is "1" and costs 3.8 otherwise.
        if("2".equals(voucherFlag)){
        	if("1".equals(tollInfo.getFreeDeliveryFlag())){
        		deliverFee = "0.00";
        	}else{
        		deliverFee = "3.8";
        	}
        	
        	deliverLayout.setVisibility(View.GONE);
        	deliverWayView.setText(deliverWay);
        }else if("0".equals(voucherFlag)){
        	deliverFee = "15.00";
        	deliverLayout.setVisibility(View.VISIBLE);
        	deliverWay = "EMS快递";
        	deliverWayView.setText("EMS快递");
        	
        }else{
        	// Any other flag means registered letter, which is free, and shows the address block.
        	deliverLayout.setVisibility(View.VISIBLE);
        	deliverFee = "0.00";
        	deliverWay = "挂号信";
        	deliverWayView.setText("挂号信");
        }
        

        
        ownerNumberView.setText(tollInfo.getCarNumber());
        ownerNameView.setText(tollInfo.getOwnerName());
        // Placeholders; both views are overwritten below with the bundle amount and the sum.
        paymentSumView.setText(tollInfo.getReceivableFee());
        deliverFeeView.setText(deliverFee);
        sumDeliverFeeView.setText(tollInfo.getReceivableFee());
        peopleNameView.setText(peopleName);
        peoplePhoneView.setText(peoplePhone);
        peoplePostcodeView.setText(peoplePostcode);
        peopleAddressView.setText(peopleAddress);
        
        // The amount must be a numeric string. Example: "120.50" plus "15.00" gives 135.50, and
        // "120.50" plus "3.8" gives 124.30, since BigDecimal addition keeps the larger scale.
        paymentAmount = String.valueOf((new BigDecimal(bundle.getString("amount")).add(new BigDecimal(deliverFee))));
        paymentSumView.setText(bundle.getString("amount"));
        sumDeliverFeeView.setText(paymentAmount);
        
        
    }
    
    private class Back implements OnClickListener{

		@Override
        public void onClick(View arg0) {
			finish();	        
        }	        	        
    }
    
    private class Home implements OnClickListener{

		@Override
        public void onClick(View arg0) {
			// Starts QueryFeesActivity without any intent flags.
			Intent intent = new Intent(getApplicationContext(), QueryFeesActivity.class);
			startActivity(intent);	        
        }	        	        
    }
    
    private class Next implements OnClickListener{

		@Override
        public void onClick(View arg0) {	
			Intent intent = new Intent(getApplicationContext(), VehicleTollsPayActivity.class);
			// Adds one to the bundle's month count, e.g. "8" gives 9; a missing or non-numeric
			// value throws NumberFormatException.
			tollInfo.setMonths(Integer.parseInt(bundle.getString("months"))+1);
			tollInfo.setFeePeriod(bundle.getString("feePeriod"));
			
			intent.putExtra("tollSearchResponse", tollSearchResponse);
			// The bundle is forwarded unchanged, so the pay screen sees the same keys.
			intent.putExtra("bundle", bundle);
			startActivity(intent);
        }        
    }
    
    
    
}
