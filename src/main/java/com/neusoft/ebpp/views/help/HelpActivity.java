/*
 * A first-run guide that shows six help pages in a ViewFlipper, paged by horizontal flings, with a
 * PagePoint row of dots marking the page on screen. The same screen offers province and city
 * spinners; province names and ids come from BillQueryService, and the selection listeners are
 * given this activity. A left fling on the last page saves the region held in provinceCode,
 * cityCode, cityName and provinceName through CityListProvider, opens MainActivityGroup and closes
 * the guide. pageIndex is the only record of the current page and has to stay in step with the
 * flipper's child count.
 */
package com.neusoft.ebpp.views.help;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Window;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.ViewFlipper;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.BillAccount;
import com.neusoft.ebpp.commons.service.BillQueryService;
import com.neusoft.ebpp.utils.region.CityListProvider;
import com.neusoft.ebpp.views.MainActivityGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * <p>
 * Description: 显示软件帮助信息，以及软件初始设置
 * </p>
 * 
 */
public class HelpActivity extends Activity implements
		OnGestureListener {

	/**
	 * 服务
	 */
	BillQueryService regionService = new BillQueryService();
	
	/**
	 * ViewFlipper对象
	 */
	ViewFlipper viewFlipper = null;

	/**
	 * GestureDetector对象
	 */
	GestureDetector gestureDetector = null;

	/**
	 * 记录当前页面的Index
	 */
	int pageIndex = 0;

	/**
	 * 引导页结束时的省份
	 */
	String provinceCode;

	/**
	 * 引导页结束时的城市
	 */
	String cityCode;

	/**
	 * 省名称
	 */
	String provinceName;

	/**
	 * 市名称
	 */
	String cityName;

	/**
	 * 完成按钮
	 */
	private Button okButton;
	
	/**
	 * 引导页出现时的省份下拉菜单
	 */
	Spinner provinceSpinner;
	
	/**
	 * 引导页出现时的县市区下拉菜单
	 */
	Spinner citySpinner;
	
	/**
	 * 省份名称列表
	 */
	private List<String> provinceNames;
	
	/**
	 * 省份ID列表
	 */
	List<String> provinceIds;
	
	/**
	 * 城市名称列表
	 */
	List<String> cityNames;
	
	/**
	 * 城市Id列表
	 */
	List<String> cityIds;
	
	/**
	 * 下级地域名称
	 */
	List<String> districtNames;
	
	/**
	 * 省份适配器
	 */
	private ArrayAdapter<String> provinceAdapter;
	
	/**
	 * 城市适配器
	 */
	ArrayAdapter<String> cityAdapter;
	
	/**
	 * 页面指示圆点
	 */
	PagePoint pagePoint;

	/**
	 * 加载帮助界面时的省份进行加载
	 */
	private void loadProvinces() {
		// The query result replaces this list, and names and ids are filled in the same order, so
		// spinner position i maps to provinceIds.get(i).
		List<BillAccount> list = new ArrayList<BillAccount>();
		list = regionService.queryProvinces();
		provinceNames = new ArrayList<String>();
		provinceIds = new ArrayList<String>();
		for (BillAccount account : list) {
			provinceNames.add(account.getName());
			provinceIds.add(account.getId());
		}
		// The closed spinner uses spinner_text and the open list uses the platform dropdown row.
		provinceAdapter = new ArrayAdapter<String>(HelpActivity.this,
				R.layout.spinner_text, provinceNames);
		provinceAdapter
				.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		provinceSpinner.setAdapter(provinceAdapter);
		// The prompt resource is shown as the title of the dropdown list.
		provinceSpinner.setPromptId(R.string.provincechoose);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A window feature has to be requested before setContentView, or the platform throws.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.help);
		// 创建GestureDetector对象
		this.gestureDetector = new GestureDetector(this);

		// 创建ViewFlipper对象
		this.viewFlipper = (ViewFlipper) this.findViewById(R.id.vf);
		// reset sets six pages on page 0; setCurrentPage and onDraw both size the dot row from
		// that count.
		pagePoint = (PagePoint) this.findViewById(R.id.test);
		pagePoint.reset();
		okButton = (Button) findViewById(R.id.ok);
		provinceSpinner = (Spinner) findViewById(R.id.province);
		citySpinner = (Spinner) findViewById(R.id.city);

		// This runs after provinceSpinner is looked up, because loadProvinces sets its adapter.
		loadProvinces();

		// Each listener receives this activity so it can reach its fields.
		okButton.setOnClickListener(new OkClickListener(this));
		provinceSpinner.setOnItemSelectedListener(new ProvinceSelectedListener(this));
		citySpinner.setOnItemSelectedListener(new CitySelectedListener(this));
	}

	/*
	 * @see
	 * android.view.GestureDetector.OnGestureListener#onDown(android.view.MotionEvent
	 * )
	 */
	@Override
	public boolean onDown(MotionEvent arg0) {
		return false;
	}

	/**
	 * 
	 * @see
	 * android.view.GestureDetector.OnGestureListener#onFling(android.view.MotionEvent
	 * , android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {

		// A fling counts only if it moves more than 10 px, for example from x=300 to x=200 (300 >
		// 210), which goes to the next page.
		if (e1.getX() > e2.getX() + 10) { // 如果向左滑动
			// Index 5 is the last of six pages (0 to 5), which matches the six dots set by
			// PagePoint.reset.
			if (pageIndex != 5) {
				this.viewFlipper.setInAnimation(HelpActivity.this,
						R.anim.right_to_left_in);
				this.viewFlipper.setOutAnimation(HelpActivity.this,
						R.anim.right_to_left_out);
				pageIndex++;
				this.viewFlipper.showNext();
			} else {
				// The names are passed with the city name before the province name.
				new CityListProvider(this).saveRegion(provinceCode, cityCode,
						cityName, provinceName);
				Intent intent = new Intent();
				intent.setClass(HelpActivity.this, MainActivityGroup.class);
				startActivity(intent);
				// finish removes the guide, so Back from the main screen does not return to it.
				finish();
			}
		} else if (e2.getX() > e1.getX() + 10) { // 如果向右滑动
			// On the first page a right fling does nothing.
			if (pageIndex != 0) { // 如果不是第1页
				this.viewFlipper.setInAnimation(HelpActivity.this,
						R.anim.left_to_right_in);
				this.viewFlipper.setOutAnimation(HelpActivity.this,
						R.anim.left_to_right_out);
				pageIndex--;
				this.viewFlipper.showPrevious();
			}
		}
		// The dots follow the flipper's displayed child, not pageIndex.
		pagePoint.setCurrentPage(viewFlipper.getDisplayedChild());
		return false;
	}
	
	/*
	 * @see android.app.Activity#onKeyDown(int, android.view.KeyEvent)
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Back is consumed, so the guide can only be left by flinging past the last page.
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	/*
	 * @see
	 * android.view.GestureDetector.OnGestureListener#onScroll(android.view.MotionEvent
	 * , android.view.MotionEvent, float, float)
	 */
	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	/*
	 * @see
	 * android.view.GestureDetector.OnGestureListener#onShowPress(android.view
	 * .MotionEvent)
	 */
	@Override
	public void onShowPress(MotionEvent e) {

	}

	/*
	 * @see
	 * android.view.GestureDetector.OnGestureListener#onSingleTapUp(android.view
	 * .MotionEvent)
	 */
	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	/*
	 * @see android.app.Activity#onTouchEvent(android.view.MotionEvent)
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Screen touches go to the gesture detector, which calls onFling when it recognises a
		// fling.
		return this.gestureDetector.onTouchEvent(event);
	}


}
