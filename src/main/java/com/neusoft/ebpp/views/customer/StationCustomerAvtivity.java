/*
 * Lets the user choose a province and a city. onCreate loads provinces from BillQueryService into
 * two parallel lists: names for the spinner, and codes at the same index. It also attaches
 * listener classes to the spinners and buttons. Each onResume reloads the saved selection from
 * CityListProvider, a list that holds the province name first and the city name second, and moves
 * the spinners to those names. cityNames is not filled in this class; until it is set, the city
 * step is skipped.
 */
package com.neusoft.ebpp.views.customer;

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
import com.neusoft.ebpp.model.BillAccount;
import com.neusoft.ebpp.utils.storage.CityListProvider;

import java.util.ArrayList;
import java.util.List;

public class StationCustomerAvtivity extends BaseActivity {
	private EBPPApplication app;
	private Button homeButton;
	private Button okButton;
	private View rootView;

	Spinner provinceSpinner;
	Spinner citySpinner;
	String provinceValue;
	String cityValue;
	//省名称列表
	private List<String> provinceNames;
	//省代码列表
	List<String> provinceCodes;
	//城市名称列表
	List<String> cityNames;
	private ArrayAdapter<String> provinceAdapter;
	ArrayAdapter<String> cityAdapter;
	BillQueryService stationRepository = new BillQueryService();
	private List<String> savedStations;
	/**
	 * Built during field initialization with this activity as its argument.
	 */
	private CityListProvider localStations=new CityListProvider(this);
	List<String> cityCodes;
	String selectedProvince;
	String selectedCity;
	List<String> stationCodes;
	
    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        rootView=LayoutInflater.from(AppConfig.currentActivity).inflate(R.layout.stationcustomer, null);
        setContentView(rootView);
        app=(EBPPApplication)getApplication();
        app.addActivity(this);
        
        homeButton = (Button) findViewById(R.id.homebutton);
        okButton = (Button) findViewById(R.id.ok);
        provinceSpinner = (Spinner) findViewById(R.id.province);
        citySpinner= (Spinner) findViewById(R.id.city);
        //init province and city information
        List<BillAccount> billAccounts = new ArrayList<BillAccount>();
        billAccounts = stationRepository.queryProvinces();
        //初始化省名称
        provinceNames = new ArrayList<String>();
        provinceCodes = new ArrayList<String>();
        // Names and codes are appended together, so index i in provinceNames and provinceCodes
        // refers to the same province, and that index is also its spinner position.
        for (BillAccount billAccount:billAccounts) {
        	provinceNames.add(billAccount.getProvinceName());
        	provinceCodes.add(billAccount.getProvinceCode());
        }
        //当前已选定的省、市
        savedStations = localStations.loadSelection();
        provinceAdapter = new ArrayAdapter<String>(this,R.layout.spinner_text,provinceNames);
        //点击时下拉列表的样式 
        provinceAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item); 
        provinceSpinner.setAdapter(provinceAdapter);
        provinceSpinner.setPromptId(R.string.provincechoose);
        
        //首页监听
        homeButton.setOnClickListener(new StationHomeListener(this));
        //按钮监听
        okButton.setOnClickListener(new StationOkListener(this));
        //省监听
        provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
        //市监听
        citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
        //设置标题
        TextView titleText = (TextView) findViewById(R.id.text);
        titleText.setText(R.string.change_station);

    }
    @Override
    protected void onResume() {
    	super.onResume();
    	// Reloaded on every resume so the spinners follow the stored selection. The city is
    	// matched only once cityNames exists.
    	savedStations=localStations.loadSelection();
    	selectStation(savedStations, "province", provinceSpinner, provinceNames);
    	if (cityNames != null) {
    		selectStation(savedStations, "city", citySpinner, cityNames);
    	}
    }  

    
    //load the users address in DB and display; selected 顺序是省，城市
    private static void selectStation(List<String> selected, String level,
			Spinner spinner, List<String> location) {
    	// Scans the whole list and calls setSelection for every exact name match, so with
    	// duplicate names the last match wins, and with no match the spinner stays as it is.
    	// Example: location [A, B, C] with saved province B selects position 1. The selected list
    	// needs at least one entry for province and two for city, or get throws; any other level
    	// does nothing.
    	String temp1 =new String();
    	int pos = 0;
    	int len = location.size();
    	if ("province".equals(level)) {
    		temp1 = selected.get(0);
    		while (pos<len) {
    			if (temp1.equals((String)location.get(pos))) {
    				spinner.setSelection(pos,true);
    			}
    			pos++;
    		}
    	}else if ("city".equals(level)) {
    		temp1 = selected.get(1);
    		while (pos<len) {
    			if (temp1.equals((String)location.get(pos))) {
    				spinner.setSelection(pos,true);
    			}
    			pos++;
    		}
    	}
		
    }
}
