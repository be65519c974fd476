/*
 * Home screen for frequently paid bills: a two-item menu grid for adding and managing bills, the
 * current city and a header that changes with login state. onResume registers a
 * StationChangeReceiver for the city change action, guarded by receiverRegistered, and onPause
 * unregisters it, so the two stay paired across each pause and resume. onResume then shows the
 * city name, switches headers based on AppConfig.loginUser and the login type, rebuilds the menu
 * and sizes the grid from the screen height. Back exits the whole app through the application
 * object.
 */
package com.neusoft.ebpp.views.mybill;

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
import com.neusoft.ebpp.protocol.UserInfo;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.widget.LoginRegister;
import com.neusoft.ebpp.utils.city.CityListProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常付账单首页画面
 */
public class MyBillActivity extends BaseActivity {

    // 主界面头部布局
    private LinearLayout mainHeadLayout;
    // 登陆之后布局
    private LinearLayout loginHeadLayout;
    // 最上部城市布局
    private LinearLayout cityLayout;
    // 最上部城市布局(登录后)
    private LinearLayout cityLayoutLogin;
    // 菜单Grid
    private GridView menuGrid = null;
    // 菜单数据绑定
    private SimpleAdapter menuAdapter;
    // 所选城市信息
    private CityListProvider commonUtil = new CityListProvider(this);

    /**
     * 当前所属城市信息
     */
    private List<String> cityNames;
    /** 当前显示城市 */
    String cityDisplayName;
    /** 显示当前城市显示框 */
    TextView cityText;
    /** 显示当前城市显示按钮 */
    private ImageView cityImage;
    /** 显示当前城市显示框 */
    TextView cityTextLogin;
    /** 显示当前城市显示按钮 */
    private ImageView cityImageLogin;
    /** 登陆用户名 */
    private TextView loginText;
    /** 绑定方式 */
    private TextView custText;
    // 应用程序持有对象
    private EBPPApplication app;
    /** 登录注册 */
    LoginRegister loginRegister;
    /** 切换城市Action */
    String stationChangeAction = "com.neusoft.broadcast.STATION_CHANGE_ACTION";
    /** 是否注册监听 */
    private boolean receiverRegistered;
    /** 广播接收者接收对象 */
    private StationChangeReceiver stationReceiver;
    /** 已登录的用户 */
    private UserInfo userInfo;
    /** 退出按钮 */
    private Button loginButton;

    /**
     * 生成Menu
     */
    static void setupMenuGridFor(MyBillActivity activity, MenuItemClickListener menuClick) {
        // Static entry point that lets code holding an instance call the private setupMenuGrid.
        activity.setupMenuGrid(menuClick);
    }

    /**
     * 生成Menu
     */
    private void setupMenuGrid(MenuItemClickListener menuClick) {

        // The keys "ItemImage" and "ItemText" bind in order to the R.id.ItemImage and
        // R.id.ItemText views of each cell.
        menuAdapter = new SimpleAdapter(this, this.buildMenuItems(),
                R.layout.meunitem,
                new String[] { "ItemImage", "ItemText" }, new int[] {
                        R.id.ItemImage, R.id.ItemText });
        // ColorDrawable(0) is fully transparent, so pressed cells show no selector highlight.
        menuGrid.setSelector(new ColorDrawable(0));
        menuGrid.setAdapter(menuAdapter);
        // The listener gets position 0 for add and 1 for manage, matching buildMenuItems.
        menuGrid.setOnItemClickListener(menuClick);

    }

    /**
     * 生成Menu数据
     */
    private ArrayList<HashMap<String, Object>> buildMenuItems() {
        ArrayList<HashMap<String, Object>> menuList = new ArrayList<HashMap<String, Object>>();
        HashMap<String, Object> map;

        // Builds exactly two items: position 0 is bill add, and any other position (here 1) is
        // bill manage.
        for (int i = 0; i < 2; i++) {

            map = new HashMap<String, Object>();

            switch (i) {

            case 0:
                map.put("ItemImage", R.drawable.btn_addmybill);
                map.put("ItemText", getString(R.string.billadd));
                break;

            default:
                map.put("ItemImage", R.drawable.btn_mybillgl);
                map.put("ItemText", getString(R.string.billmanage));
                break;
            }

            menuList.add(map);

        }

        return menuList;
    }

    /** {@inheritDoc} */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.homemain);
        app = (EBPPApplication) getApplication();
        app.addActivity(this);
        loginRegister = new LoginRegister();
        // LoginRegister is initialized with this activity as its context.
        loginRegister.init((Context) this);
        mainHeadLayout = (LinearLayout) findViewById(R.id.main_head);
        loginHeadLayout = (LinearLayout) findViewById(R.id.login_head);
        loginText = (TextView) findViewById(R.id.loginText);
        // 获得菜单Gridview
        menuGrid = (GridView) findViewById(R.id.GridView);

        // 绑定方式
        custText = (TextView) findViewById(R.id.custext);

        // 显示城市
        cityText = (TextView) findViewById(R.id.head_city_txt);
        // 城市下拉
        cityImage = (ImageView) findViewById(R.id.head_city_img);
        // 显示城市
        cityTextLogin = (TextView) findViewById(R.id.head_city_txt_login);
        // 城市下拉
        cityImageLogin = (ImageView) findViewById(R.id.head_city_img_login);
        // 最上部城市布局
        cityLayout = (LinearLayout) findViewById(R.id.city_lyout);
        // 不显示最上部城市布局
        cityLayout.setVisibility(View.INVISIBLE);
        // 最上部城市布局
        cityLayoutLogin = (LinearLayout) findViewById(R.id.city_lyout_login);
        // 不显示最上部城市布局
        cityLayoutLogin.setVisibility(View.INVISIBLE);

        // 城市列表
        CityClickListener cityClick = new CityClickListener(this, (byte) 0);
        cityImage.setOnClickListener(cityClick);
        cityImageLogin.setOnClickListener(cityClick);

        // 生成Menu
        setupMenuGrid(new MenuItemClickListener(this));

    }

    // 当按返回键时，退出程序
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back exits the whole app through the application object; other keys get the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back exits through the application object and returns true; other keys get default
            // handling.
            app.exit();
        }
        return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
    }

    /**
     * 界面失去焦点
     */
    @Override
    protected void onPause() {
        super.onPause();
        // Unregisters the receiver registered in onResume and clears the flag so the next resume
        // registers again.
        unregisterReceiver(stationReceiver);
        receiverRegistered = false;
    }

    /**
     * 重新显示本界面时
     */
    @Override
    protected void onResume() {
        super.onResume();
        // The flag prevents registering a second receiver while one is still active.
        if (!receiverRegistered) {
            // 初始化广播接收对象
            stationReceiver = new StationChangeReceiver(this);
            // 创建IntentFilter
            IntentFilter filter = new IntentFilter();
            // 指定该BroadcastReceiver监听的Action
            filter.addAction(stationChangeAction);
            // 注册BroadcastReceiver
            registerReceiver(stationReceiver, filter);
            receiverRegistered = true;
        }
        // 取得城市
        cityNames = commonUtil.getCityInfo();
        // 获取所选城市名称
        cityDisplayName = cityNames.get(1);

        // 显示所在城市
        cityText.setText(cityDisplayName);

        // Both headers get the name, since either may be visible.
        cityTextLogin.setText(cityDisplayName);

        if (AppConfig.loginUser != null) {
            loginText.setText(AppConfig.loginUser.getUserName());
        }

        if (AppConfig.loginUser != null) {

            userInfo = AppConfig.loginUser;
            // 登陆状态
            String loginResult = userInfo.getLoginResult();
            // 已登录用户判断
            if (AppConfig.loginTypeNormal.equals(AppConfig.loginType)) {
                loginText.setText(AppConfig.loginUser.getUserName());
                custText.setVisibility(View.GONE);
                setupMenuGrid(new MenuItemClickListener(this));
            } else if (AppConfig.loginTypeBound.equals(AppConfig.loginType)) {
                loginText.setText(AppConfig.loginUser.getUserName());
                custText.setVisibility(View.VISIBLE);
                setupMenuGrid(new MenuItemClickListener(this));
            }
            // 登陆后页面显示
            if (AppConfig.successCode.equals(loginResult)) {
                mainHeadLayout.setVisibility(View.GONE);
                loginHeadLayout.setVisibility(View.VISIBLE);

                loginButton = (Button) this.findViewById(R.id.existbutton);
                loginButton.setOnClickListener(new ExitClickListener(this));

            }
        } else {
            // Logged out: the main header is shown and the login header is hidden.
            mainHeadLayout = (LinearLayout) findViewById(R.id.main_head);
            loginHeadLayout = (LinearLayout) findViewById(R.id.login_head);
            mainHeadLayout.setVisibility(View.VISIBLE);
            loginHeadLayout.setVisibility(View.GONE);
            setupMenuGrid(new MenuItemClickListener(this));
        }

        // 按屏幕高度设定GridView高度
        DisplayMetrics metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);
        int height = metric.heightPixels;
        // The grid is set 30 px taller than the screen, e.g. an 800 px screen gives 830.
        menuGrid.getLayoutParams().height = height + 30;

    }

}
