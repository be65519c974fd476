/*
 * Shows one vehicle's toll record, taken from the serialized search response in the launching
 * intent, and works out what is owed up to a chosen end month. The months from the month after the
 * until date up to the paid-until month are billed at the former monthly fee, the months from
 * paid-until to the end month (inclusive) at the current monthly fee, and the receivable fee is
 * added as a fixed part. onCreate computes the first total up to the current month; choosing
 * another month rewrites the date button's text, and a text watcher recomputes the fees and
 * enables or disables Next. The shared calendar, the parsed month dates and the month codes
 * written as side effects by nextMonthLabel and getSelectedDate tie these steps together, so
 * nextMonthLabel must run before startDate is parsed. Next and the detail button pass the chosen
 * end month, period text and total on to later screens.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RadioGroup.OnCheckedChangeListener;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.TollInfo;
import com.neusoft.ebpp.response.toll.TollSearchResponse;
import com.neusoft.ebpp.commons.base.BaseActivity;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class VehicleTollsInfoActivity extends BaseActivity {


    private ImageButton detailButton;
    private Button homeButton;
    private Button backButton;
    private Button nextButton;

    private TextView carNumText;
    private TextView carNameText;
    private TextView carTypeText;
    private TextView untilDateText;
    private TextView nextMonthUpTextView;
    private TextView nextMonthDownTextView;
    private TextView carNowDateTextView;
    /**
     * Shows the total fee with the "元" suffix; onCreate sets it first and afterTextChanged
     * rewrites it.
     */
    TextView payMoneyText;

    private LinearLayout alreadyPaymentLayout;
    private LinearLayout noFeeLayout;

    RadioButton upDateButton;
    RadioButton downDateButton;

    Button untilDateButton;  //选择到期时间

    private RadioGroup dateGroup;

    String totalFeeText; //交通费总费用
	String firstPartFeeText; //固定期内的交通费总费用
	String secondPartFeeText; //选择期内的交通费总费用
    
    String periodText; //缴纳期间
    /**
     * Written only by getSelectedDate in yyyyMM form with a zero-padded month, e.g. "201203"; it
     * stays null until getSelectedDate first runs.
     */
    String yearMonthCode; //年月的编号
    /**
     * Written as a side effect of nextMonthLabel, e.g. until date "201212" gives "201301".
     */
    String untilYearMonth; //untilDate下一个月的年月编号
    String nextMonthText; //下个月的日期文本
    
    /**
     * Parsed once in onCreate from the receivable fee and added to every total.
     */
    BigDecimal fixedFee; //固定
    BigDecimal firstPartFee; //固定期内交通费总费用
    BigDecimal secondPartFee; //选择期内交通费总费用
    BigDecimal totalFee; //交通费总费用
    
    /**
     * All three dates are parsed with the yyyyMM format, so each is the first day of its month.
     */
    Date paidUntilDate; //已缴纳日期
    Date currentDate; //当前月份
    Date startDate; //到期日的下一个月

    /**
     * Months billed at the former monthly fee; secondMonths counts those billed at the current
     * monthly fee.
     */
    int firstMonths;
    int secondMonths;

	/**
	 * Reused by monthsBetween, which overwrites its time on every call.
	 */
	private Calendar calendar;
    private DateFormat dateFormat;  
    /**
     * Neither value is zero-padded, so March gives currentMonth "3".
     */
    private String currentYear; //当前年份
    private String currentMonth; //当前月份

    private EBPPApplication app ;
    TollInfo tollInfo;
    TollSearchResponse tollSearchResponse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.vehicletollsinfo);
        
        app = (EBPPApplication)getApplication();
        app.addActivity(this);
        
        
        TextView title=(TextView) findViewById(R.id.text);
        title.setText(R.string.vehicleTollsInfoTitle);
        
        tollInfo = new TollInfo();
        nextButton = (Button) findViewById(R.id.vehicleTollsInfoNextButton);
        detailButton = (ImageButton) findViewById(R.id.detailedInfoButton);
        backButton = (Button) findViewById(R.id.backbutton);

        carNumText = (TextView) findViewById(R.id.vehicleTollsInfoNumTextView);
        carNameText = (TextView) findViewById(R.id.vehicleTollsInfoNameTextView);
        carTypeText = (TextView) findViewById(R.id.vehicleTollsInfoTypeTextView);
        untilDateText = (TextView) findViewById(R.id.vehicleTollsInfoUntilDateTextView);
        payMoneyText = (TextView) findViewById(R.id.payCarMoneryTextView);

        backButton.setOnClickListener(new Back());

        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new Home());

        nextButton.setOnClickListener(new Next());

        detailButton.setOnClickListener(new DetailList());

        alreadyPaymentLayout = (LinearLayout) findViewById(R.id.carAlreadyPaymentLinearLayout);
        noFeeLayout = (LinearLayout) findViewById(R.id.carInfoHasNoFeeLinearLayout);
        
        untilDateButton = (Button)findViewById(R.id.vehicleTollsInfoUntilDateButton);
        untilDateButton.setOnClickListener(new UntilDateSelect());
        
        nextMonthUpTextView = (TextView)findViewById(R.id.untilDateNextMonthTopTextView);
        nextMonthDownTextView = (TextView)findViewById(R.id.untilDateNextMonthDownTextView);
        carNowDateTextView = (TextView)findViewById(R.id.carNowDateTextView);
        
        dateGroup = (RadioGroup)findViewById(R.id.vehicleTollsInfoDateGroup);
        dateGroup.setOnCheckedChangeListener(new groupListener());
        
        upDateButton = (RadioButton)findViewById(R.id.vehicleTollsInfoDateUpButton);
        downDateButton = (RadioButton)findViewById(R.id.vehicleTollsInfoDateDownButton);
        
        upDateButton.setOnClickListener(new upDateListener());
        downDateButton.setOnClickListener(new downDateListener());
        
        
        // The response must be present under "tollSearchResponse"; its TollInfo replaces the empty
        // one created above.
        tollSearchResponse = (TollSearchResponse) getIntent().getSerializableExtra("tollSearchResponse");
		tollInfo = tollSearchResponse.getTollInfo();
        // The car type code is a 1-based index into this array, so code "3" shows the third entry.
        String carTypes[] = {"社会","公交","运输","出租","环卫（对外承包）","环卫（运送废弃物）"};
        carNumText.setText(tollInfo.getCarNumber());
        carNameText.setText(tollInfo.getOwnerName());
        carTypeText.setText(carTypes[Integer.parseInt(tollInfo.getCarType())-1]);
        // The until date is expected as yyyyMM, e.g. "201211" is shown as "2012/11".
        untilDateText.setText(tollInfo.getUntilDate().substring(0,4)+"/"+tollInfo.getUntilDate().substring(4));
        // A placeholder; the computed total overwrites it further down.
        payMoneyText.setText(tollInfo.getReceivableFee());
        //状态为01时显示已缴费信息，下一步按钮不可用
        if("01".equals(tollInfo.getPaymentStatus())){
            alreadyPaymentLayout.setVisibility(View.VISIBLE);
            nextButton.setClickable(false);
            // Gives the disabled Next button its greyed background.
            nextButton.setBackgroundResource(R.drawable.btn_bg_click);
            noFeeLayout.setVisibility(View.GONE);
        }else{
            nextButton.setClickable(true);
            alreadyPaymentLayout.setVisibility(View.GONE);
            noFeeLayout.setVisibility(View.VISIBLE);
        }
        
        calendar = Calendar.getInstance();
        dateFormat = new SimpleDateFormat("yyyyMM");
        
        currentYear = String.valueOf(calendar.get(Calendar.YEAR));
        currentMonth = String.valueOf(calendar.get(Calendar.MONTH)+1);
        // The button starts at the current month, e.g. "2012-3"; this text is set before the
        // watcher is attached, so it does not trigger a recalculation.
        untilDateButton.setText(currentYear+"-"+currentMonth);
        carNowDateTextView.setText(currentYear+"-"+currentMonth);
        
        // Must run before untilYearMonth is parsed below, because it sets that field.
        nextMonthText = nextMonthLabel(tollInfo.getUntilDate());
        
        nextMonthUpTextView.setText(nextMonthText+"至");
        nextMonthDownTextView.setText(nextMonthText+"至");

        // A parse failure is only printed, and the date it was meant to set stays unset.
        try {
            paidUntilDate = dateFormat.parse(tollInfo.getPaidUntilDate());  //已缴纳日期 
            currentDate = dateFormat.parse(currentYear+currentMonth);  //当前月份
            startDate = dateFormat.parse(untilYearMonth);  //到期日的下一个月
        } catch (ParseException e) {
            e.printStackTrace();
        }
        
        // 按两种月费标准分别计算月数
		firstMonths = monthsBetween(startDate,paidUntilDate);
		// Example: start 201301, paid-until 201306 and current 201309 give firstMonths 5 and
		// secondMonths 3+1 = 4, nine months in all.
		secondMonths = monthsBetween(paidUntilDate,currentDate)+1;
		// A paid-until month before the start month makes the difference negative, e.g. 201211
		// against 201301 gives -2; then every month from start to now, 201301 to 201309 giving 9,
		// is billed at the current fee.
		if(firstMonths<0){
			firstMonths = 0;
			secondMonths = monthsBetween(startDate,currentDate)+1;
		}
		fixedFee = new BigDecimal(tollInfo.getReceivableFee());
		firstPartFee = multiplyFee(firstMonths,tollInfo.getFormerMonthlyFee());
		secondPartFee = multiplyFee(secondMonths,tollInfo.getMonthlyFee());
		totalFee = firstPartFee.add(secondPartFee).add(fixedFee);
		// Shows the total with exactly two decimals.
		DecimalFormat format = new DecimalFormat("0.00");
		payMoneyText.setText(format.format(totalFee)+"元");
		// Attached last so that later changes to the button text, made by the date dialog,
		// recalculate the fees.
		untilDateButton.addTextChangedListener(new textListener());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            handleBackKey();
        }
        // Back is consumed; other keys get the default handling.
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
    
    /**
     * Returns secondDate's month minus firstDate's month, ignoring days and signed. Example:
     * 201211 to 201302 gives 1*12 + (1-10) = 3 (months are 0-based in Calendar). It changes the
     * time of the shared calendar.
     */
    private int monthsBetween(Date firstDate,Date secondDate){
    	int result = 0 ;
    	int firstYear = 0;
    	int secondYear = 0;
    	int firstMonth = 0;
    	int secondMonth = 0;
    	
    	calendar.setTime(firstDate);
    	firstYear = calendar.get(Calendar.YEAR);
    	firstMonth = calendar.get(Calendar.MONTH);
    	calendar.setTime(secondDate);
    	secondYear = calendar.get(Calendar.YEAR);
    	secondMonth = calendar.get(Calendar.MONTH);
    	
    	result = (secondYear-firstYear)*12;
    	result = result + (secondMonth-firstMonth);
    	
    	return result;
    }
    
    /**
     * Exact BigDecimal product of a month count and a fee string; zero months gives zero, and a
     * non-numeric feeText makes the BigDecimal constructor throw NumberFormatException.
     */
    private static BigDecimal multiplyFee(int number, String feeText){
    	BigDecimal num = new BigDecimal(number);
    	BigDecimal fee = new BigDecimal(feeText);
    	return num.multiply(fee);
    }
    /**
     * Parses a yyyyMM string, adds one month with year rollover and returns a "yyyy-MM" label. It
     * also sets untilYearMonth, e.g. "201212" returns "2013-01" and sets "201301". If parsing
     * fails, the current time is used instead.
     */
    private String nextMonthLabel(String dateText){
    	Date date = new Date();
    	try {
	        date = dateFormat.parse(dateText);
        } catch (ParseException e) {
	        e.printStackTrace();
        }
    	Calendar calendar = Calendar.getInstance();
    	calendar.setTime(date);
    	calendar.add(Calendar.MONTH, 1);
    	int year = calendar.get(Calendar.YEAR);
    	int month = calendar.get(Calendar.MONTH)+1;
    	String monthStr = String.valueOf(month);
    	String nextDate = "";
    	// Pads one-digit months so that both outputs keep two month digits.
    	if(monthStr.length() == 1){
    		untilYearMonth = year + "0" + month;
    		nextDate = year + "-0" + month;
    	}else{
    		untilYearMonth = String.valueOf(String.valueOf(year))+String.valueOf(month);
    		nextDate = year + "-" + month;
    	}
    	return nextDate;
    }

    // 根据选择的到期时间重新计算各部分费用
    private void recalculateFees(){
    	// The end month depends on the radio choice; see getSelectedDate.
    	Date selectedDate = getSelectedDate();
    	firstMonths = monthsBetween(startDate,paidUntilDate);
    	secondMonths = monthsBetween(paidUntilDate,selectedDate)+1;
    	if(firstMonths<0){
    		firstMonths = 0;
    		secondMonths = monthsBetween(startDate,selectedDate)+1;
    	}else if(secondMonths<0){
    		firstMonths = monthsBetween(startDate,selectedDate);
    		secondMonths = 0;
    	}
    	firstPartFee = multiplyFee(firstMonths,tollInfo.getFormerMonthlyFee());
    	secondPartFee = multiplyFee(secondMonths,tollInfo.getMonthlyFee());
    	totalFee = firstPartFee.add(secondPartFee).add(fixedFee);
    	DecimalFormat format = new DecimalFormat("0.00");
    	// These texts are read by the text watcher; totalFeeText is set only here.
    	firstPartFeeText = String.valueOf(format.format(firstPartFee));
    	secondPartFeeText = String.valueOf(format.format(secondPartFee));
    	totalFeeText = String.valueOf(format.format(totalFee));
    }
    
    /**
     * Returns the end month for billing: the month picked on the date button unless the up option
     * is checked, in which case it returns the current month. It also sets periodText and
     * yearMonthCode, so callers read those fields only after calling it.
     */
    final Date getSelectedDate() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
		Date dt;
		// nextMonthText "2013-01" gives "2013年01月", the start of the period.
		String periodText_first=nextMonthText.split("-")[0]+"年"+nextMonthText.split("-")[1]+"月";
		if(!upDateButton.isChecked()){
			String untilDateText = untilDateButton.getText().toString(); // 到期日期选择框里的文本
			// Strips the dash so the label can be parsed as yyyyMM, e.g. "2013-03" becomes
			// "201303".
			String untilDateParams = untilDateText.replace("-", "");
			String untilDateYearString = untilDateText.split("-")[0]; // 到期日期年字符串
			String untilDateMonthString = untilDateText.split("-")[1]; // 到期日期月字符串

			
            String untilDateYearText = untilDateYearString  + "年" + untilDateMonthString + "月"; 	
            // Pads a one-digit month so that yearMonthCode stays in yyyyMM form.
            if(untilDateMonthString.length() == 1){
           	    yearMonthCode = untilDateYearString + "0" + untilDateMonthString;
            }else{
           	    yearMonthCode = untilDateYearString + untilDateMonthString;
            }
            periodText = periodText_first + "~" + untilDateYearText; 
            // If parsing fails, this current-time fallback is returned.
            dt = new Date();
            try {
            	dt = sdf.parse(untilDateParams);
	        } catch (ParseException e) {
		        e.printStackTrace();
	        }	
		}else{
			
	        periodText = periodText_first + "~" + currentYear +"年" + currentMonth + "月"; //缴纳期间
	        // Pads a one-digit month, so March gives "201203".
	        yearMonthCode = currentYear + (currentMonth.length() == 1 ? "0" : "") + currentMonth; //年月的编号
	        dt = currentDate;
		}
		return dt;
	}
    
    
    /**
     * Opens the toll detail screen with the chosen end date, the first billed month code and the
     * last month code.
     */
    private class DetailList implements OnClickListener {

        @Override
        public void onClick(View arg0) {
          // Calling getSelectedDate here also refreshes yearMonthCode, which is read below.
          tollInfo.setEndDate(getSelectedDate());
          
          Intent detailIntent = new Intent(getApplicationContext(), DetailTollInfoActivity.class);
          detailIntent.putExtra("tollInfo", tollInfo);
          Bundle dateBundle = new Bundle();
          dateBundle.putString("firstDate", untilYearMonth);
          dateBundle.putString("secondDate", yearMonthCode);
          detailIntent.putExtra("dateBundle", dateBundle);
          startActivity(detailIntent);
          
        }

    }

    private class Back implements OnClickListener {

        @Override
        public void onClick(View arg0) {
            finish();
        }

    }

    private class Home implements OnClickListener {

        @Override
        public void onClick(View arg0) {
           Intent intent = new Intent(getApplicationContext(), QueryFeesActivity.class);
           // If a QueryFeesActivity is already in the task, the activities above it are finished
           // instead of a new copy being stacked.
           intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
           startActivity(intent);
        }

    }



    /**
     * Moves on to the delivery screen with the record, the period text and the total.
     */
    private class Next implements OnClickListener {

        @Override
        public void onClick(View arg0) {
        	// Run first so that yearMonthCode and periodText below match the current radio choice.
        	tollInfo.setEndDate(getSelectedDate());
        	// Uses the same month count as the billed total.
        	tollInfo.setMonths(firstMonths+secondMonths);
        	tollInfo.setFeePeriod(Utils.getPeriod(tollInfo.getUntilDate(), yearMonthCode));
            Intent intent = new Intent(getApplicationContext(), VehicleTollsDeliverActivity.class);
            intent.putExtra("tollSearchResponse", tollSearchResponse);
            Bundle bundle = new Bundle();
            bundle.putString("feePeriod", periodText);
            // totalFee comes from onCreate or the last recalculation; it is not recomputed here.
            bundle.putString("totalFee", totalFee.toString());
            intent.putExtra("bundle", bundle);
            startActivity(intent);
            
        }
        
    }
    
    private class groupListener implements OnCheckedChangeListener{

		@Override
        public void onCheckedChanged(RadioGroup arg0, int arg1) {
        }
    }
    
    /**
     * Opens the month picker; writing its result into the button text sets off the text watcher's
     * recalculation.
     */
    private class UntilDateSelect implements OnClickListener{
        
        @Override
        public void onClick(View arg0) {
            DatePickDialog dialog = new DatePickDialog(VehicleTollsInfoActivity.this);
            dialog.setTitle("选择到期时间");
            dialog.setOnDateTimeSetListener(new OnDateTimeSetListener() {
                
                @Override
                public void OnDateTimeSet(String result, Date dt) {
                    untilDateButton.setText(result);
                }
            });
            dialog.show();
    
        }
    }
    
    /**
     * Both branches enable Next unless the payment status is "01".
     */
    private class upDateListener implements OnClickListener{

		@Override
        public void onClick(View arg0) {
			if(upDateButton.isChecked()){
				nextButton.setClickable(!"01".equals(tollInfo.getPaymentStatus()));
			}else if(downDateButton.isChecked()){
				nextButton.setClickable(!"01".equals(tollInfo.getPaymentStatus()));			
			}
	        
        }
    }
    
    /**
     * If the up option is checked after this click, Next is disabled and greyed; if the down
     * option is checked, it follows the payment status.
     */
    private class downDateListener implements OnClickListener{

		@Override
        public void onClick(View arg0) {
			if(upDateButton.isChecked()){
				nextButton.setClickable(false);
				nextButton.setBackgroundResource(R.drawable.btn_bg_click);
			}else if(downDateButton.isChecked()){
				nextButton.setClickable(!"01".equals(tollInfo.getPaymentStatus()));
			}
	        
        }
		
	}
    
    private class textListener implements TextWatcher{
    	
    	
		@Override
        public void afterTextChanged(Editable arg0) {
			
			String dateString = untilDateButton.getText().toString();
			// Falls back to the current time if the button text cannot be parsed.
			Date afterDate = new Date();
	        try {
		        afterDate = dateFormat.parse(dateString.replace("-", ""));
	        } catch (ParseException e) {
		        e.printStackTrace();
	        }
			// Must run before the check and before the total is shown, because totalFeeText is set
			// only here.
			recalculateFees();
			// Payment is blocked when no current-fee months remain or the picked month is before
			// paid-until.
			if((secondMonths == 0)||(afterDate.before(paidUntilDate))){
				nextButton.setClickable(false);
				nextButton.setBackgroundResource(R.drawable.btn_bg_click);
			}else{
				nextButton.setClickable(true);  
				// Restores the normal background after a possible greyed state.
				nextButton.setBackgroundResource(R.drawable.btn_bg);
			}
			payMoneyText.setText(totalFeeText+"元");
        }

		@Override
        public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }

		@Override
        public void onTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {
        }
    	
    }
    
}
