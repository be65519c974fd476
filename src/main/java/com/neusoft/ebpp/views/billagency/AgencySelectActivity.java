/*
 * Lets the user filter agency bills by billing unit, status and month range, then opens the
 * matching results. onCreate first sends an AgencyQueryRequest, whose reply fills the unit spinner
 * with one organization name per distinct agency id, and presets the date buttons to last month
 * and this month. The static sendSelectRequest copies the date button texts and the agencyType and
 * agencyCode fields into an AgencySelectRequest. The listener classes wired in onCreate all
 * receive the activity itself. handleResponse tells the two kinds of reply apart by type and
 * forwards a non-empty selection result to AgencySelectResultActivity.
 */
package com.neusoft.ebpp.views.billagency;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.commons.widget.ToastUtil;
import com.neusoft.ebpp.protocol.BaseResponse;
import com.neusoft.ebpp.protocol.TimeoutResponse;
import com.neusoft.ebpp.protocol.agency.AgencyQueryRequest;
import com.neusoft.ebpp.protocol.agency.AgencyQueryResponse;
import com.neusoft.ebpp.protocol.agency.AgencySelectRequest;
import com.neusoft.ebpp.protocol.agency.AgencySelectResponse;
import com.neusoft.ebpp.vo.AgencyBillInfoVO;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AgencySelectActivity extends BaseActivity {

	private Spinner statusSpinner;
	private Spinner agencyTypeSpinner;
	Button startDateButton;
	Button endDateButton;
	private Button selectButton;
	private TextView titleView;
	private Button homeButton;
	private Button backButton;


	private AgencyQueryResponse agencyResponse;
	private ArrayList<AgencyBillInfoVO> agencyBills;
	private AgencyQueryRequest agencyRequest;
	AgencySelectRequest selectRequest;
	private AgencySelectResponse selectResponse;
	private List<String> agencyNameList;
	private BillQueryService formatter;

	private int year;
	private int month;
	/**
	 * year and endMonth hold the current year and the 1-based current month; month keeps
	 * Calendar's 0-based value.
	 */
	private int endMonth;

	String userId;
	/**
	 * Grows in step with agencyNameList. Both start with one entry ("" here, "全部" there), so
	 * spinner position k lines up with addedAgencyIds.get(k) after the first query reply.
	 */
	List<String> addedAgencyIds;


	/**
	 * 补零
	 */
	private static String makeUp(int i) {
		// Pads single-digit values to two characters: 7 becomes "07", and 11 stays "11".
		return String.valueOf(i).length() == 1 ? "0" + i : i + "";
	}

	/**
	 * 按所选条件发送账单查询请求
	 */
	static void sendSelectRequest(AgencySelectActivity activity) {
		// 去掉日期中的“-”
		StringBuffer startBuffer = new StringBuffer(activity.startDateButton.getText());
		// Index 4 is the hyphen in the "yyyy-MM" text that onCreate writes, so "yyyy-MM" (7 chars)
		// becomes "yyyyMM" (6 chars). This relies on a four-digit year; text shorter than five
		// characters would throw StringIndexOutOfBoundsException.
		startBuffer.deleteCharAt(4);
		// The stripped values are written back to the activity, so startDate and endDate hold the
		// last range sent.
		activity.startDate = startBuffer.toString();
		StringBuffer endBuffer = new StringBuffer(activity.endDateButton.getText());
		endBuffer.deleteCharAt(4);
		activity.endDate = endBuffer.toString();
		activity.selectRequest = new AgencySelectRequest();
		activity.selectRequest.setUserId(activity.userId);
		activity.selectRequest.setAgencyType(activity.agencyType);
		activity.selectRequest.setAgencyCode(activity.agencyCode);
		activity.selectRequest.setStartDate(activity.startDate);
		activity.selectRequest.setEndDate(activity.endDate);
		// The activity is passed as the handler, the same way onCreate does it; the
		// AgencySelectResponse branch of handleResponse deals with the reply.
		activity.sendRequest(activity.selectRequest, null, activity.getString(R.string.wating), activity);
	}

	/**
	 * These stay null until sendSelectRequest first runs. agencyType starts as "" from onCreate,
	 * and both type and code go into the request as they are.
	 */
	String startDate;
	String endDate;
	String agencyType;
	String agencyCode;

	/**
	 * Shown in the status spinner in this order, with "全部" as position 0.
	 */
	private String[] statusItems = {"全部","已开账","已销账","代扣失败"};
	String[] typeItems = {"", "01", "02","03"};


	private EBPPApplication application=null;
	private View contentView;
	/**
	 * 加载查询界面
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		contentView = LayoutInflater.from(AppConfig.currentActivity)
				.inflate(R.layout.agencyselect, null);
		setContentView(contentView);
		application = (EBPPApplication) getApplication();
		application.addActivity(this);
		formatter = new BillQueryService();
		titleView = (TextView)findViewById(R.id.text);
		titleView.setText(R.string.agency_select);
		homeButton = (Button)findViewById(R.id.homebutton);
		backButton = (Button)findViewById(R.id.backbutton);
		homeButton.setOnClickListener(new AgencySelectButtonListener(this));
		backButton.setOnClickListener(new AgencySelectButtonListener(this));
		selectButton = (Button)findViewById(R.id.selectButton);
		selectButton.setOnClickListener(new AgencySelectQueryListener(this));
		startDateButton = (Button)findViewById(R.id.datestartButton);
		startDateButton.setOnClickListener(new StartDateClickListener(this));
		endDateButton = (Button)findViewById(R.id.dateendButton);
		endDateButton.setOnClickListener(new EndDateClickListener(this));
		statusSpinner = (Spinner) this.findViewById(R.id.statusSpinner);
		statusSpinner.setOnItemSelectedListener(new StatusSelectedListener(this));
		agencyTypeSpinner = (Spinner) this.findViewById(R.id.agencyTypeSpinner);
		agencyTypeSpinner.setOnItemSelectedListener(new AgencyTypeSelectedListener(this));
		agencyType = "";
		addedAgencyIds = new ArrayList<>();
		// The "" seed pairs with the "全部" entry added to the name list and also makes any bill
		// with an empty agency id get skipped.
		addedAgencyIds.add("");
		this.userId = AppConfig.sessionInfo.getUserNo();
		String userNo = userId;
		agencyRequest = new AgencyQueryRequest();
		agencyRequest.setUserNo(userNo);
		// 显示加载提示并发送请求
		sendRequest(agencyRequest, null, getString(R.string.agency_name_query), this);


		Calendar c=Calendar.getInstance();
		year=c.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so endMonth is the 1-based month number shown on the end
		// button.
		month=c.get(Calendar.MONTH);
		endMonth = month+1;
		SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
		try {
			// Re-parsing "year-endMonth" resets c to day 1 of this month. If parsing fails, c
			// keeps the current time, and the subtraction below still lands in the previous month.
			c.setTime(sdf.parse(year+"-"+endMonth));
		} catch (ParseException e) {
			e.printStackTrace();
		}
		// One month back rolls the year when needed: with endMonth 1 in year Y, the start becomes
		// Y-1 and month 12, so the buttons read "(Y-1)-12" and "Y-01".
		c.add(Calendar.MONTH, -1);
		int sy = c.get(Calendar.YEAR);
		// Adding 1 turns Calendar's 0-based month back into the 1-based number shown.
		int sm = c.get(Calendar.MONTH)+1;
		startDateButton.setText(sy+"-"+makeUp(sm));
		endDateButton.setText(year+"-"+makeUp(endMonth));

		// spinner_text styles the closed spinner; the platform dropdown item styles the open list.
		ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
				R.layout.spinner_text, this.statusItems);
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		statusSpinner.setAdapter(adapter);
		statusSpinner.setPrompt(getString(R.string.agency_status));
	}

	 /**
     * 处理响应，调用UI
     */
    @Override
    public final void handleResponse(BaseResponse response){
        super.handleResponse(response);
        if(response!=null){
            // 访问超时
            if(response instanceof TimeoutResponse) {
                ToastUtil.show(getString(R.string.timeout), AppConfig.currentActivity);
            }
            // 查询代扣账单
            else if(response instanceof AgencyQueryResponse) {
            	agencyResponse = (AgencyQueryResponse)response;
                // 非业务处理结果
                if (agencyResponse.getResultCode() == null) {
                    ToastUtil.show(AppConfig.errorMessages.get(agencyResponse.getMessage()), AppConfig.currentActivity);
                    return;
                }
                if ("00".equals(agencyResponse.getResultCode()))
                {
                    agencyBills = agencyResponse.getAgencyBills();
                    if(agencyBills.size()!=0){
                    	// The name list is rebuilt on every successful reply, starting with "全部"
                    	// for all units.
                    	agencyNameList = new ArrayList<>();
                    	agencyNameList.add("全部");
                    	for(AgencyBillInfoVO bill : agencyBills) {
                    		// Duplicates are dropped by agency id. Bills with ids A, A, B give
                    		// names ["全部", org of A, org of B] and ids ["", A, B].
                    		if(!addedAgencyIds.contains(bill.getAgencyId())) {
                    			agencyNameList.add(formatter.getOrganizationName(bill.getOrganizationCode()));
                    			addedAgencyIds.add(bill.getAgencyId());
                    		}
                    	}
                    	ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_text, agencyNameList);
            			adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
            			agencyTypeSpinner.setAdapter(adapter);
            			agencyTypeSpinner.setPrompt(getString(R.string.agency_unitChoose));
                    }else{// 没有代扣记录时
                        // With no bills, a dialog reports it, and AgencySelectDialogListener
                        // receives the activity and the dialog.
                        Dialog dialog = new Dialog(AppConfig.currentActivity, android.R.style.Theme_Translucent_NoTitleBar);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.dialog_ok);
                        ((TextView)dialog.findViewById(R.id.dialog_message)).setText("没有代扣记录");
                        ((Button)dialog.findViewById(R.id.ok)).setText("确定");
                        ((Button)dialog.findViewById(R.id.ok)).setOnClickListener(new AgencySelectDialogListener(this, dialog));
                        dialog.show();
                    }
                }
                else
                {
                    ToastUtil.show(agencyResponse.getMessage().trim(), AppConfig.currentActivity);
                    return;
                }
            }
            // 账单条件查询
            else if(response instanceof AgencySelectResponse) {
            	selectResponse = (AgencySelectResponse)response;
                // 非业务处理结果
                if (selectResponse.getResultCode() == null) {
                    ToastUtil.show(AppConfig.errorMessages.get(selectResponse.getMessage()), AppConfig.currentActivity);
                    return;
                }
                if ("00".equals(selectResponse.getResultCode()))
                {
                    // An empty result keeps the user on this screen with a noresult toast.
                    if(selectResponse.getResults().isEmpty()) {
                    	ToastUtil.show(getString(R.string.noresult), AppConfig.currentActivity);
                    } else {
                    	Intent intent = new Intent(this, AgencySelectResultActivity.class);
                    	// The whole response is passed, and AgencySelectResultActivity reads it
                    	// back with getSerializableExtra under the same key.
                    	intent.putExtra("searchResponse",selectResponse);
                    	// If an AgencySelectResultActivity is already in the task, the activities
                    	// above it are cleared rather than a new copy being stacked on top.
                    	intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    	startActivity(intent);
                    }
                }
                else
                {
                    ToastUtil.show(selectResponse.getMessage().trim(), AppConfig.currentActivity);
                    return;
                }
            }
        }else{
            ToastUtil.show(getString(R.string.checkout), AppConfig.currentActivity);
        }
    }


}
