/*
 * Shows the account screen: a grid of service shortcuts, a city label in each of two headers, and
 * a header chosen by login state. onCreate wires the grid and the city and item click listeners.
 * onResume registers a receiver for the station change broadcast, reloads the city name from saved
 * preferences, and picks the logged-in or plain header from AppConfig.currentUser and its register
 * flag. onPause unregisters the receiver. Back exits the whole application instead of returning to
 * an earlier screen.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.content.Context;
import android.content.IntentFilter;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.UserInfo;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.LoginRegister;
import com.neusoft.ebpp.utils.storage.CityListProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AccountManagerActivity extends BaseActivity {

    private GridView serviceGrid;

    LoginRegister loginRegister;

    private Button logoutButton;

    private LinearLayout mainHeadLayout;

    private TextView loginText;

    private LinearLayout loginHeadLayout;

    private TextView customerText;

    private EBPPApplication app;

    private UserInfo currentUser;

    TextView cityText;

    String cityName;

    private ImageView cityImage;

    // 保存城市信息
    private CityListProvider versionPreferences = new CityListProvider(
            AccountManagerActivity.this);

    private List<String> savedInfo;

    private LinearLayout cityLayout;

    TextView loginCityText;

    private ImageView loginCityImage;

    private LinearLayout loginCityLayout;

    /**
     * The only action in the filter used when StationChangeReceiver is registered in onResume.
     */
    String stationChangeAction = "com.neusoft.broadcast.STATION_CHANGE_ACTION";

    private StationChangeReceiver stationReceiver;

    /**
     * Keeps onResume from registering a second receiver. onPause clears it after unregistering, so
     * each resume registers exactly one.
     */
    private boolean receiverRegistered;

    private ArrayList<HashMap<String, Object>> buildServiceItems() {
        // 服务项目
        ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

        // The loop makes three entries. Case 3 leaves its map empty, so the grid gets a third cell
        // with no image or text, and ServiceItemClickListener sees positions 0, 1 and 2.
        for (int i = 1; i < 4; i++) {
            HashMap<String, Object> item = new HashMap<String, Object>();
            switch (i) {
                case 1:
                    item.put("ItemImage", R.drawable.zhcx_btn);
                    item.put("ItemText",
                            getString(R.string.shenfucard_account_query));
                    break;
                case 2:
                    item.put("ItemImage", R.drawable.store_query_button);
                    item.put("ItemText", getString(R.string.store_query));
                    break;
                case 3:
                    break;
            }
            items.add(item);
        }

        return items;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.homemain);
        this.app = (EBPPApplication) this.getApplication();
        this.app.addActivity(this);
        loginRegister = new LoginRegister();
        loginRegister.init((Context) this);

        // 固定城市
        cityText = (TextView) this.findViewById(R.id.head_city_txt);
        cityImage = (ImageView) this.findViewById(R.id.head_city_img);
        loginCityText = (TextView) this.findViewById(R.id.head_city_txt_login);
        loginCityImage = (ImageView) this
                .findViewById(R.id.head_city_img_login);
        // One listener instance serves the city icon in both headers.
        CityClickListener cityClickListener = new CityClickListener(this, (byte) 0);
        cityImage.setOnClickListener(cityClickListener);
        loginCityImage.setOnClickListener(cityClickListener);

        // 获取注册用户名称
        loginText = (TextView) this.findViewById(R.id.loginText);

        mainHeadLayout = (LinearLayout) this.findViewById(R.id.main_head);
        loginHeadLayout = (LinearLayout) this.findViewById(R.id.login_head);
        customerText = (TextView) this.findViewById(R.id.custext);

        cityLayout = (LinearLayout) findViewById(R.id.city_lyout);
        // Both city blocks start invisible but still take up their space in the layout.
        cityLayout.setVisibility(View.INVISIBLE);

        loginCityLayout = (LinearLayout) this.findViewById(R.id.city_lyout_login);
        loginCityLayout.setVisibility(View.INVISIBLE);

        serviceGrid = (GridView) this.findViewById(R.id.GridView);
        SimpleAdapter imageItems = new SimpleAdapter(this,
                this.buildServiceItems(), R.layout.meunitem, new String[] {
                        "ItemImage", "ItemText" }, new int[] { R.id.ItemImage,
                        R.id.ItemText });
        // 去掉按下背景色
        serviceGrid.setSelector(new ColorDrawable(0));
        serviceGrid.setAdapter(imageItems);
        serviceGrid.setOnItemClickListener(new ServiceItemClickListener(this));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back exits the app through the application object and returns true, so the default
            // handling does not also run.
            this.app.exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // In the activity lifecycle onPause always follows an onResume, so the receiver
        // unregistered here is the one registered there.
        unregisterReceiver(stationReceiver);
        receiverRegistered = false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (receiverRegistered == false) {
            stationReceiver = new StationChangeReceiver(this);
            IntentFilter actionFilter = new IntentFilter();
            actionFilter.addAction(stationChangeAction);
            registerReceiver(stationReceiver, actionFilter);
            receiverRegistered = true;
        }
        savedInfo = versionPreferences.getSavedInfo();
        // Index 1 of the saved info list is the city name; StartActivity reads index 3 of the same
        // list as the city code.
        cityName = savedInfo.get(1);
        cityText.setText(cityName);
        loginCityText.setText(cityName);

        // 获取用户名称
        if (AppConfig.currentUser != null) {
            loginText.setText(AppConfig.currentUser.getUserName());
        }

        if (AppConfig.currentUser != null) {
            this.currentUser = AppConfig.currentUser;
            String regFlag = this.currentUser.getRegisterFlag();
            // Header text depends on AppConfig.loginType: user login hides the customer label and
            // customer login shows it. Any other type leaves both as they were.
            if (AppConfig.userLoginType.equals(AppConfig.loginType)) {
                this.loginText.setText(AppConfig.currentUser.getUserName());
                this.customerText.setVisibility(View.GONE);
            } else if (AppConfig.customerLoginType.equals(AppConfig.loginType)) {
                this.loginText.setText(AppConfig.currentUser.getUserName());
                this.customerText.setVisibility(View.VISIBLE);
            }

            // Only a registered user gets the logged-in header, and the logout button is bound
            // here on each resume. An unregistered current user keeps whatever header was last
            // shown.
            if (AppConfig.registeredFlag.equals(regFlag)) {
                this.mainHeadLayout.setVisibility(View.GONE);
                this.loginHeadLayout.setVisibility(View.VISIBLE);
                this.logoutButton = (Button) this.findViewById(R.id.existbutton);
                this.logoutButton.setOnClickListener(new LogoutClickListener(this));
            }
        } else {
            // With no current user the plain header is shown. The views are looked up again even
            // though onCreate already stored them.
            this.mainHeadLayout = (LinearLayout) this.findViewById(R.id.main_head);
            this.loginHeadLayout = (LinearLayout) this.findViewById(R.id.login_head);
            this.mainHeadLayout.setVisibility(View.VISIBLE);
            this.loginHeadLayout.setVisibility(View.GONE);
        }

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int windowHeight = dm.heightPixels;
        // The grid is made 30 pixels taller than the screen, so 800 px gives 830. This is
        // reapplied on every resume.
        this.serviceGrid.getLayoutParams().height = windowHeight + 30;
    }
}
