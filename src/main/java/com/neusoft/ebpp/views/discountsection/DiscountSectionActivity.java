/*
 * Shows a pull-to-refresh list of discount images. onCreate wires up the list, a handler and a
 * reusable dialog, then loadDiscounts sends one request. The reply arrives in onDataLoaded, which
 * turns each bitmap from BitmapLoader into a row in the shared items list and binds a new adapter.
 * When no images come back it pads the list with blank rows and turns off load-more, and a null
 * reply shows a no-network dialog. Refresh and load-more gestures post delayed tasks through the
 * handler.
 */
package com.neusoft.ebpp.views.discountsection;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.net.request.DiscountRequest;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.utils.ad.AdLoadListener;
import com.neusoft.ebpp.utils.ad.BitmapLoader;
import com.neusoft.ebpp.utils.ad.ImageListAdapter;
import com.neusoft.ebpp.utils.ad.MyListView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;

/**
 * 
 * Description: 最新折扣
 */
public class DiscountSectionActivity extends BaseActivity implements AdLoadListener {

	static int pageCount = 0;
	int pageIndex = 0;
	int currentPage = 1;
	private EBPPApplication app;
	private View rootView;
	private ImageView picView;//显示图片的控件
	Dialog dialog;
	private Drawable drawable;
	MyListView listView;
	private ArrayList<HashMap<String, Object>> items;
    private Button homeButton;
    private Button backButton;
    LinkedList<Bitmap> bitmaps;
    private ImageListAdapter adapter;
	private Handler handler;

	/**
	 * 展示最新折扣功能
	 */
	final void loadDiscounts()
	{
		
		// Always asks for the first page of type "2", with empty city, area and keyword filters;
		// the reply is handled in onDataLoaded.
		DiscountRequest request = new DiscountRequest();
		request.setType("2");
		request.setPageNo("1");
		request.setCityCode("");
		request.setAreaCode("");
		request.setKeyword("");
		sendRequest(request, this);// 请求服务器
	}

	/**
	 * 结束刷新和加载更多，并更新刷新时间
	 */
	static void finishLoading(DiscountSectionActivity activity) {
		// Stops both the refresh and the load-more indicators, then stamps the list header with
		// the current local time in the given pattern; it reads listView, so it can only work
		// after onCreate has set that field.
		activity.listView.stopRefresh();
		activity.listView.stopLoadMore();
		String time = new SimpleDateFormat("yyyy\u5e74MM\u6708dd\u65e5  HH:mm").format(new Date());
		activity.listView.setRefreshTime(time);
	}

	/**
	 * 服务器数据返回后的回调
	 */
	@Override
	public final void onDataLoaded(String strResponse) {
		// The base class sees the raw response first; a null string takes the dialog branch below
		// instead of building rows.
		super.onDataLoaded(strResponse);

		if (strResponse != null)
		{
			BitmapLoader loader = new BitmapLoader(this);
			loader.parse(strResponse, null);
			bitmaps = loader.getBitmaps();
			int k=bitmaps.size();
			if(bitmaps!=null && bitmaps.size()>0)
			{
				// Each bitmap becomes one row keyed by "drawable" and is appended to items; items
				// is created once in onCreate and not cleared here, so a later response adds its
				// rows after the earlier ones.
				for (Bitmap btm : bitmaps) {
					drawable =new BitmapDrawable(btm);
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("drawable", drawable);
					items.add(item);
				}
				// A new adapter is built over the whole items list, mapping the "drawable" key
				// onto the discount_pic view in each row.
				adapter = new ImageListAdapter(this, items,
						new String[] { "drawable" }, new int[] { R.id.discount_pic });
				listView.setAdapter(adapter);
				adapter.notifyDataSetChanged();
			}
			else
			{
				// 没有图片时填充空白项
				for(int i=0;i<5-k;i++)
				{
					// Reached only with an empty list, so k is 0 and the loop adds five rows whose
					// drawable is null, filling the screen with blank entries.
					HashMap<String, Object> item = new HashMap<String, Object>();
					item.put("drawable", null);
					items.add(item);
				}
				
				adapter = new ImageListAdapter(this, items,
						new String[] { "drawable" }, new int[] { R.id.discount_pic });
				listView.setAdapter(adapter);

				// Load-more is switched off after an empty result.
				listView.disableLoadMore();
			}
		}
		else
		{
			// The dialog is built once in onCreate and reused; the isShowing check keeps a second
			// null reply from setting it up and showing it again while it is open. It is not
			// cancelable, so the user must pick one of its two buttons.
			if (!dialog.isShowing()) {
			      dialog.setContentView(R.layout.dialog_okcancel);
			      dialog.setCancelable(false);
			      ((TextView) dialog.findViewById(R.id.dialog_message)).setText(getString(R.string.no_net_msg));
			      ((TextView) dialog.findViewById(R.id.dialog_title)).setVisibility(View.GONE);
			      ((Button) dialog.findViewById(R.id.ok)).setText("继续");
			      ((Button) dialog.findViewById(R.id.cancel)).setText("设置网络");
			      ((Button) dialog.findViewById(R.id.ok)).setOnClickListener(new ContinueClickListener(this));
			      ((Button) dialog.findViewById(R.id.cancel)).setOnClickListener(new NetworkSettingsClickListener(this));
			      dialog.show();
		        }
		}

	}

	/**
	 * 下拉刷新
	 */
	@Override
	public final void onRefresh() {
		// The refresh work runs one second (1000 ms) later on the handler created in onCreate on
		// the main thread, not inside the gesture callback.
		handler.postDelayed(new RefreshTask(this), 1000);
	}

	/**
	 * 加载更多，或者上拉
	 */
	@Override
	public final void onLoadMore() {
		// Same one-second delay as refresh, but posting a LoadMoreTask.
		handler.postDelayed(new LoadMoreTask(this), 1000);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		rootView = LayoutInflater.from(this).inflate(R.layout.dicount_section_list, null);
	    setContentView(rootView);

		app = (EBPPApplication) getApplication();
		app.addActivity(this);
	
		picView = (ImageView) findViewById(R.id.discount_pic);
		listView = (MyListView) findViewById(R.id.discount_info);
		// items must exist before loadDiscounts runs, because onDataLoaded appends to it.
		items = new ArrayList<HashMap<String, Object>>();
	    homeButton = (Button) findViewById(R.id.homebutton);
	    homeButton.setOnClickListener(new DiscountHomeClickListener(this, (byte) 0));
	    backButton = (Button) findViewById(R.id.backbutton);
	    backButton.setVisibility(View.GONE);

	    // initView sets up the list's layout before the activity registers itself as its refresh
	    // and load-more listener.
	    listView.initView();// ListView布局
		listView.setListener(this);
		handler = new Handler();
		// The dialog is created before the request is sent, since a null reply in onDataLoaded
		// uses it.
		dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
		TextView titleView = (TextView) findViewById(R.id.text);
		titleView.setText(R.string.discount_section);
		loadDiscounts();// 调用展示最新折扣方法
	}

	
}
