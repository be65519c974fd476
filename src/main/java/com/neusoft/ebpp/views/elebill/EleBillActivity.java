/*
 * Entry screen of the electronic-bill module: a two-cell grid menu for applying for and managing
 * e-bills. onCreate finds the views and hides the home button. onResume reads the current
 * account's bill type, sets the title and rebuilds the grid each time, so the apply cell's image
 * follows the bill type whenever the screen returns. Pressing Back opens the home page.
 */
package com.neusoft.ebpp.views.elebill;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.utils.user.CityListProvider;
import com.neusoft.ebpp.views.querypay.HomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 
 * Description: 电子账单模块主入口
 *    根据不同的账单类型显示“申请电子账单”按钮的图片。
 */
public class EleBillActivity extends BaseActivity {

	String billType; // 账单类型
	private GridView gridView = null;

	private List<String> accountInfo;
	private Button homeButton;
	private Button backButton;
	private EBPPApplication app;
	/**
	 * Built with this activity during construction, before onCreate runs.
	 */
	private CityListProvider userInfoLoader = new CityListProvider(this);
	private TextView titleView;
	private String cityName;
	private SimpleAdapter adapter;

	/**
	 * 组装gridview元素
	 */
	private ArrayList<HashMap<String, Object>> buildMenuItems() {
		// Always returns exactly two rows in order: index 0 is the apply cell and index 1 the
		// manage cell. The apply image is elebill_apply_btn only when billType equals "7"; any
		// other value, null included, gets the pressed-style image.
		ArrayList<HashMap<String, Object>> listInfo = new ArrayList<HashMap<String, Object>>();
		HashMap<String, Object> item;
		for (int i = 0; i < 2; i++) {
			switch (i) {
			case 0:
				item = new HashMap<String, Object>();
				if ("7".equals(billType)) {
					item.put("ItemImage", R.drawable.elebill_apply_btn);
				} else {
					item.put("ItemImage",
							R.drawable.button_elebillapply_pressed);
				}
				item.put("ItemText", getString(R.string.elebillapply));
				listInfo.add(item);
				break;
			default:
				item = new HashMap<String, Object>();
				item.put("ItemImage", R.drawable.elebill_manage_btn);
				item.put("ItemText", getString(R.string.elebillcheck));
				listInfo.add(item);
				break;
			}
		}
		return listInfo;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main);
		app = ((EBPPApplication) getApplication());// Initialize Application
		app.addActivity(this);// 将当前Activity交给Application管理
		backButton = (Button) findViewById(R.id.backbutton);
		backButton.setOnClickListener(new MenuBackClickListener(this));
		homeButton = (Button) findViewById(R.id.homebutton);
		homeButton.setVisibility(View.GONE);//隐藏主页按钮
		gridView = (GridView) findViewById(R.id.GridView);
	}
	
	/**
	 * 点击返回键的时候跳到主页面
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		Intent intent = null;
		// Back starts HomePageActivity and is consumed; this activity is not finished here.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			intent = new Intent(EleBillActivity.this, HomePageActivity.class);
			startActivity(intent);
		}
		// Back is consumed here; other keys get the default handling.
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {
		super.onResume();
		accountInfo = userInfoLoader.getAccountInfo();// 获取当前活动用户的帐号信息
		// Needs an account list of at least four entries; the fourth is the bill type that
		// buildMenuItems reads.
		billType = accountInfo.get(3);// 该用户的账单类型
		cityName = "上海市";
		titleView = (TextView) findViewById(R.id.text);
		titleView.setText(getString(R.string.elebill) + "(" + cityName + ")");
		MenuItemClickListener listener = new MenuItemClickListener(this);// 监听菜单的点击
		adapter = new SimpleAdapter(this, buildMenuItems(),
				R.layout.meunitem, new String[] { "ItemImage", "ItemText" },
				new int[] { R.id.ItemImage, R.id.ItemText });
		// A ColorDrawable of 0 is fully transparent, so tapped cells show no highlight.
		gridView.setSelector(new ColorDrawable(0));
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(listener);
	}
}
