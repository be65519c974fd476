/*
 * Shows the agency-service menu as a grid of image-and-label cells. onCreate wires the back button
 * and hides the home button. onResume reads the city list, sets the title, stretches the grid past
 * the screen height and rebuilds the adapter from buildMenuItems each time the screen comes back,
 * sending taps to BillAgencyMenuClickListener. The back key opens HomePageActivity.
 */
package com.neusoft.ebpp.views.billagency;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.GridView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.utils.data.CityListProvider;
import com.neusoft.ebpp.views.querypay.HomePageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class BillAgencyActivity extends BaseActivity {
	 private Button backButton;
     private Button homeButton;
     private TextView titleView;

     private CityListProvider dataProvider = new CityListProvider(this);
     private List<String> infoList;
     private String city;
     String regionCode;
     private GridView menuGrid;
     private EBPPApplication application=null;

     /**
      * Each map holds a drawable id under "ItemImage" and a label under "ItemText", the keys the
      * SimpleAdapter in onResume binds. Loop passes 1 to 3 fill the cells in grid order.
      */
     private ArrayList<HashMap<String, Object>> buildMenuItems()
     {
         ArrayList<HashMap<String, Object>> menuList = new ArrayList<HashMap<String, Object>>();
         for (int i = 1; i < 5; i++)
         {
             HashMap<String, Object> menuItem = new HashMap<String, Object>();

             switch (i)
             {
                 case 1:
                     menuItem.put("ItemImage", R.drawable.btn_dktx);
                     menuItem.put("ItemText", getString(R.string.setagencymsgtext));
                     break;
                 case 2:
                     menuItem.put("ItemImage", R.drawable.btn_dkgl);
                     menuItem.put("ItemText", getString(R.string.agencyquerytext));
                     break;
                 case 3:
                     menuItem.put("ItemImage", R.drawable.btn_dkcx);
                     menuItem.put("ItemText", getString(R.string.agency_select));
                     break;
             }
             menuList.add(menuItem);
         }

         return menuList;
     }

     @Override
     public void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         application = (EBPPApplication) getApplication();
         application.addActivity(this);
         this.setContentView(R.layout.main);

         backButton = (Button)this.findViewById(R.id.backbutton);
         backButton.setOnClickListener(new BillAgencyBackListener(this));
         homeButton = (Button)this.findViewById(R.id.homebutton);
         homeButton.setVisibility(View.GONE);
         menuGrid = (GridView)findViewById(R.id.GridView);
     }

	 @Override
	 public boolean onKeyDown(int keyCode, KeyEvent event) {
		 switch (keyCode){
			 case KeyEvent.KEYCODE_BACK:
				 // The back key is consumed here: HomePageActivity is started and true is
				 // returned, so this activity is not finished by the key.
				 startActivity(new Intent(this,HomePageActivity.class));
				 return true;
		 }
		 return super.onKeyDown(keyCode, event);
	 }

     @Override
     protected void onResume() {
         super.onResume();

         // 读取城市列表设定
         infoList = this.dataProvider.getCityList();
         // infoList must hold at least four entries; regionCode takes the one at index 3.
         regionCode = infoList.get(3);
         // The title uses this fixed city name whatever the list contains.
         city = "上海市";

         // The title is looked up and set again on every resume, in the form checkoff text + "(" +
         // city + ")".
         titleView = (TextView)this.findViewById(R.id.text);
         titleView.setText(getString(R.string.checkoff) + "(" + city + ")");

         WindowManager manager = this.getWindowManager();
         DisplayMetrics outMetrics = new DisplayMetrics();
         manager.getDefaultDisplay().getMetrics(outMetrics);
         int height = outMetrics.heightPixels;
         // Uses raw pixels, not dp: a 1920-pixel-high display gives the grid 1950 pixels.
         menuGrid.getLayoutParams().height = height+30;

         //填充界面组件
         SimpleAdapter saItems = new SimpleAdapter(this, buildMenuItems(), // 数据源
                 R.layout.meunitem, // 一行信息的XML布局文件
                 new String[] { "ItemImage", "ItemText" },
                 new int[] { R.id.ItemImage,R.id.ItemText });
         // 数据适配器
         menuGrid.setSelector(new ColorDrawable(0));
         // The adapter maps "ItemImage" to the ItemImage view and "ItemText" to ItemText by
         // matching array positions, and it is rebuilt on each resume.
         menuGrid.setAdapter(saItems);
         // 事件绑定
         menuGrid.setOnItemClickListener(new BillAgencyMenuClickListener(this));
     }

}
