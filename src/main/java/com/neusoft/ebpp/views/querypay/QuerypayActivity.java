/*
 * Grid menu of the six bill categories. onCreate only wires the back button, hides the home button
 * and creates the query service. Each onResume reloads the city info, asks the service for the
 * opened flag of project codes 1, 2, 3, 5, 6 and 7 for the user, and rebuilds the grid. A category
 * whose flag is null gets its "_click" image and the others get their "_btn" image. The Back key
 * opens HomePageActivity instead of closing this screen.
 */
package com.neusoft.ebpp.views.querypay;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.data.BillQueryService;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.utils.city.CityListProvider;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class QuerypayActivity extends BaseActivity {

	private GridView gridView;
	private TextView titleText;
	private Button homeButton;
	private Button backButton;
	private List<String> menuItems;
	private String userName;
	private CityListProvider preferenceHelper = new CityListProvider(this);
	private String userNo;
	private BillQueryService billQueryService;
	String sfStatus;
	String dfStatus;
	String rqfStatus;
	String sjfStatus;
	String gdfStatus;
	String yxdsStatus;
	private EBPPApplication app;

	/**
	 * Builds one map per grid cell in a fixed order. Positions 0 to 5 use the flags for project
	 * codes 1, 2, 3, 5, 6 and 7, as assigned in onResume. Each map holds a drawable id under
	 * "ItemImage" and a label under "ItemText". Because i runs only from 1 to 6, the default
	 * branch is never reached.
	 */
	private ArrayList<HashMap<String, Object>> buildMenuItems() {

		ArrayList<HashMap<String, Object>> items = new ArrayList<HashMap<String, Object>>();

		for (int i = 1; i < 7; i++) {

			HashMap<String, Object> map = new HashMap<String, Object>();

			switch (i) {

			case 1:

				if (sfStatus == null) {

					map.put("ItemImage",
							R.drawable.button_sf_click);

				} else {

					map.put("ItemImage", R.drawable.sf_btn);
				}

				map.put("ItemText", getString(R.string.sf));
				break;

			case 2:

				if (dfStatus == null) {

					map.put("ItemImage",
							R.drawable.button_df_click);

				} else {

					map.put("ItemImage", R.drawable.df_btn);
				}

				map.put("ItemText", getString(R.string.df));
				break;

			case 3:
				if (rqfStatus == null) {

					map.put("ItemImage",
							R.drawable.button_rqf_click);

				} else {

					map.put("ItemImage", R.drawable.rqf_btn);
				}

				map.put("ItemText", getString(R.string.rqf));
				break;
			case 4:
				if (sjfStatus == null) {

					map.put("ItemImage",
							R.drawable.button_sjf_click);

				} else {

					map.put("ItemImage", R.drawable.sjf_btn);
				}

				map.put("ItemText", getString(R.string.sjf));
				break;
			case 5:
				if (gdfStatus == null) {

					map.put("ItemImage",
							R.drawable.button_gdf_click);

				} else {

					map.put("ItemImage", R.drawable.gdf_btn);
				}

				map.put("ItemText", getString(R.string.kdorgh));
				break;

			case 6:
				if (yxdsStatus == null) {

					map.put("ItemImage",
							R.drawable.button_yxds_click);
				} else {

					map.put("ItemImage", R.drawable.yxds_btn);
				}

				map.put("ItemText", getString(R.string.yxds));
				break;

			default:
				break;

			}

			items.add(map);

		}

		return items;
	}

	/**
	 * Only binds views here; the data is loaded in onResume so the grid reflects the current flags
	 * each time the screen returns.
	 */
	@Override
	public void onCreate(final Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);
		app = (EBPPApplication) getApplication();
		app.register(this);
		this.setContentView(R.layout.main);
		backButton = (Button) this.findViewById(R.id.backbutton);
		backButton.setOnClickListener(new QuerypayBackClickListener(this));
		homeButton = (Button) this.findViewById(R.id.homebutton);
		homeButton.setVisibility(View.GONE);
		gridView = (GridView) findViewById(R.id.GridView);
		billQueryService = new BillQueryService();

	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back always goes to the home page instead of finishing and is consumed; other keys get
		// the default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK) {

			this.startActivity(new Intent(this, HomePageActivity.class));
		}
		return keyCode == KeyEvent.KEYCODE_BACK || super.onKeyDown(keyCode, event);
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Index 2 of the city info is used as the user number for the flag queries, and index 1 as
		// the name shown in the title.
		menuItems = preferenceHelper.loadCityInfo();
		userNo = menuItems.get(2);
		userName = menuItems.get(1);
		titleText = (TextView) this.findViewById(R.id.text);
		titleText.setText(getString(R.string.querypay) + "(" + userName + ")");

		// Re-queried on every resume, so a business opened on another screen changes its image
		// here the next time this screen is shown.
		sfStatus = billQueryService.queryOpenedFlag("1", userNo);
		dfStatus = billQueryService.queryOpenedFlag("2", userNo);
		rqfStatus = billQueryService.queryOpenedFlag("3", userNo);
		sjfStatus = billQueryService.queryOpenedFlag("5", userNo);
		gdfStatus = billQueryService.queryOpenedFlag("6", userNo);
		yxdsStatus = billQueryService.queryOpenedFlag("7", userNo);

		// 得到屏幕的宽度和高度
		DisplayMetrics dm = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(dm);
		int height = dm.heightPixels;

		// 设置其高度
		gridView.getLayoutParams().height = height + 30;
		// 通过SimpleAdapter完成对Menu与List的绑定
		SimpleAdapter saImageItems = new SimpleAdapter(this,
				buildMenuItems(),
				R.layout.meunitem,// 显示布局
				new String[] { "ItemImage",
						"ItemText" }, new int[] {
						R.id.ItemImage, R.id.ItemText });

		// 设置按下时的背景图片
		gridView.setSelector(new ColorDrawable(0));
		gridView.setAdapter(saImageItems);
		gridView.setOnItemClickListener(new QuerypayItemClickListener(this));

	}

}
