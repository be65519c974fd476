/*
 * Shows one month of autopay bills at a time inside a sliding pane: a pie chart of amounts grouped
 * by product category, a list of the bills, and summary counts. After inflation, onFinishInflate
 * wires the child views and builds a six-month window ending at the current month, selecting the
 * newest. The arrow buttons move monthIndex and request that month's bills through queryBills, and
 * tapping the month label opens a wheel picker instead. The fields bills, unsuccessBills and
 * panelOpen are never assigned here, so refreshPieAndList and updateSummary only render whatever
 * they hold when called.
 */
package com.neusoft.ebpp.controller.views;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Point;
import android.os.Build;
import android.support.v4.widget.SlidingPaneLayout;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.autopay.AutopayChargeSuccessActivity;
import com.neusoft.ebpp.controller.activity.autopay.UnsuccessAutopayBillActivity;
import com.neusoft.ebpp.controller.adapter.AutopaySucceedAdapter;
import com.neusoft.ebpp.customize.PieChartView;
import com.neusoft.ebpp.customize.PieSlice;
import com.neusoft.ebpp.customize.SimpleWheelPopup;
import com.neusoft.ebpp.model.action.FetchAutopayAuthAction;
import com.neusoft.ebpp.model.action.FetchAutopayBillAction;
import com.neusoft.ebpp.model.entity.AutopayBillEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AutopayPagerView extends LinearLayout implements View.OnClickListener,
		AdapterView.OnItemClickListener {
	/**
	 * Kept from the constructor; adjustLayoutWidths casts it to Activity, so this view must be
	 * inflated with an Activity context.
	 */
	private Context context;
	private ImageView lastButton, nextButton;
	TextView billMonthView;
	/**
	 * Six yyyyMM strings ordered oldest to newest: index 0 is five months back and the last index
	 * is the current month.
	 */
	private String[] months;

	private AutopaySucceedAdapter billAdapter;
	private List<PieSlice> pieItems;
	private TypedArray pieColors;

	private RelativeLayout leftLayout;
	private LinearLayout rightLayout;
	private LinearLayout unsuccessLayout;
	private RelativeLayout markLayout;
	ImageView arrowView;
	private TextView successCountView, sumAmountView, unsuccessCountView;
	private PieChartView pieChart;
	private ListView billListView;
	private LinearLayout pieLayout, noBillLayout;
	private LinearLayout failureLayout;
	private SlidingPaneLayout slidingLayout;

	private FetchAutopayAuthAction autopayService;
	private FetchAutopayBillAction billService;

	/**
	 * Index into months for the shown month; setupMonths moves it to the last slot and the arrow
	 * handlers keep it between 0 and months.length - 1.
	 */
	int monthIndex = 0;
	/**
	 * Read by refreshPieAndList, updateSummary and onItemClick but never assigned in this class;
	 * null and empty are both rendered as no bills.
	 */
	List<AutopayBillEntity> bills;
	List<AutopayBillEntity> unsuccessBills;
	View emptyView, detailView;
	boolean panelOpen = true;

	public static String telecomCategory = "tongxun";
	public static String otherCategory = "other";

	public AutopayPagerView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
	}

	/**
	 * Maps a product id to its small icon: three ids each get their own drawable, three more ids
	 * plus telecomCategory share the telecom icon, and anything else, including null and
	 * otherCategory, gets the default icon. refreshPieAndList compares the returned id to decide
	 * how to group a bill.
	 */
	private int getIconResource(String category) {
		int resource = -1;
		if ("1000000210".equals(category)) {
			resource = R.drawable.icon_mybill_electricity_small;
		} else if ("1000000209".equals(category)) {
			resource = R.drawable.icon_mybill_water_small;
		} else if ("1000000211".equals(category)) {
			resource = R.drawable.icon_mybill_gas_small;
		} else if ("1000000206".equals(category)
				|| "1000000207".equals(category)
				|| "1000000208".equals(category)
				|| telecomCategory.equals(category)) {
			resource = R.drawable.icon_product_tongxun_small;
		} else {
			resource = R.drawable.icon_product_orther_small;
		}
		return resource;
	}

	/**
	 * Sizes the left pane to the screen width minus leftExtra and pins failureLayout to the bottom
	 * of its parent with rightWidth as right margin; both are raw pixels, so a 1080-pixel-wide
	 * screen with leftExtra 60 gives a 1020-pixel pane.
	 */
	private void adjustLayoutWidths(int leftExtra, int rightWidth) {
		int screenWidth;
		if (android.os.Build.VERSION.SDK_INT >= 13) {
			Display display = ((Activity) context).getWindowManager()
					.getDefaultDisplay();
			Point size = new Point();
			display.getSize(size);
			screenWidth = size.x;
		} else {
			WindowManager windowManager = (WindowManager) ((Activity) context)
					.getSystemService(Context.WINDOW_SERVICE);
			DisplayMetrics outMetrics = new DisplayMetrics();
			windowManager.getDefaultDisplay().getMetrics(outMetrics);
			screenWidth = outMetrics.widthPixels;
		}
		if (screenWidth > 0) {
			SlidingPaneLayout.LayoutParams params = (SlidingPaneLayout.LayoutParams) leftLayout.getLayoutParams();
			params.width = screenWidth - leftExtra;
		}
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		layoutParams.setMargins(0, 0, rightWidth, 0);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		failureLayout.setLayoutParams(layoutParams);
	}

	/**
	 * Adds value to the running total for key, creating the entry when absent, so adding 10.5 then
	 * 4.5 under "other" leaves 15.0; a null map is ignored.
	 */
	private void addAmount(Map<String, Float> sums, String key, Float value) {
		if (sums == null) {
			return;
		}
		if (sums.containsKey(key)) {
			Float old = sums.get(key);
			sums.put(key, old.floatValue() + value.floatValue());
		} else {
			sums.put(key, value);
		}
	}

	/**
	 * Must run after inflation because every field is looked up among the inflated children. bills
	 * is usually still null here; the adapter receives the current list later through setBills.
	 */
	private void initViews() {
		pieColors = context.getResources().obtainTypedArray(
				R.array.pie_colors2);
		emptyView = findViewById(R.id.empty);
		detailView = findViewById(R.id.detail);
		noBillLayout = (LinearLayout) findViewById(R.id.llNoneCuccessBill);
		failureLayout = (LinearLayout) findViewById(R.id.llFailureBill);
		leftLayout = (RelativeLayout) findViewById(R.id.layLeft);
		rightLayout = (LinearLayout) findViewById(R.id.layRight);
		markLayout = (RelativeLayout) findViewById(R.id.llMark);
		arrowView = (ImageView) findViewById(R.id.ivArrow);
		pieLayout = (LinearLayout) findViewById(R.id.llPie);
		pieChart = (PieChartView) findViewById(R.id.piechart);
		billMonthView = (TextView) findViewById(R.id.tvBillMonth);
		billMonthView.setOnClickListener(this);
		lastButton = (ImageView) findViewById(R.id.ivLast);
		lastButton.setOnClickListener(this);
		nextButton = (ImageView) findViewById(R.id.ivNext);
		nextButton.setOnClickListener(this);
		unsuccessLayout = (LinearLayout) findViewById(R.id.llUnsuccessBill);
		unsuccessLayout.setOnClickListener(this);
		successCountView = (TextView) findViewById(R.id.tvSuccessCount);
		sumAmountView = (TextView) findViewById(R.id.tvSumAmount);
		unsuccessCountView = (TextView) findViewById(R.id.tvUnsuccessCount);
		slidingLayout = (SlidingPaneLayout) findViewById(R.id.sliding_layout);
		slidingLayout.openPane();
		slidingLayout.setSliderFadeColor(0);
		slidingLayout.setPanelSlideListener(new AutopayDrawerListener(this));
		billListView = (ListView) findViewById(R.id.lvCusscessBill);
		billAdapter = new AutopaySucceedAdapter(context, bills);
		billListView.setAdapter(billAdapter);
		billListView.setOnItemClickListener(this);
	}

	/**
	 * Creates the bill action once and reuses it; each call asks for the month at monthIndex and
	 * passes a new AutopayBillCallback bound to this view.
	 */
	final void queryBills() {
		if (billService == null) {
			billService = new FetchAutopayBillAction(this.context);
		}
		billService.fetchAutopayBills(months[monthIndex], "", new AutopayBillCallback(this));
	}

	/**
	 * Sums bill amounts into pie slices and switches between the chart-plus-list layout and the
	 * no-bill layout. Bills whose id gets the default icon go under otherCategory, those with the
	 * telecom icon under telecomCategory, the rest under their own id; amounts 20 for an unmapped
	 * id and 30 and 5 for two telecom ids give other=20 and tongxun=35.
	 */
	final void refreshPieAndList() {
		if (bills == null || bills.isEmpty()) {
			pieLayout.setVisibility(View.GONE);
			noBillLayout.setVisibility(View.VISIBLE);
			billListView.setVisibility(View.GONE);
			markLayout.setVisibility(View.VISIBLE);
		} else {
			pieItems = new ArrayList<PieSlice>();
			Map<String, Float> sums = new HashMap<String, Float>();
			for (int i = 0; i < bills.size(); i++) {
				AutopayBillEntity bill = bills.get(i);
				if (R.drawable.icon_product_orther_small == getIconResource(
						bill.getProductId())) {
					// Float.valueOf throws NumberFormatException if getBillAmt is not numeric.
					addAmount(sums, otherCategory, Float.valueOf(bill.getBillAmt()));
				} else if (R.drawable.icon_product_tongxun_small == getIconResource(bill
						.getProductId())) {
					addAmount(sums, telecomCategory, Float.valueOf(bill.getBillAmt()));
				} else {
					addAmount(sums, bill.getProductId(), Float.valueOf(bill.getBillAmt()));
				}
			}
			// Each key takes a fixed index of pie_colors2: 0 to 2 for the three ids with their own
			// icons, 3 for telecom, 4 for other. HashMap iteration order is unspecified, so slice
			// order can change between calls.
			if (!sums.isEmpty()) {
				int x = 0;
				for (String key : sums.keySet()) {
					PieSlice slice = new PieSlice();
					slice.setValue(sums.get(key));
					slice.setId(getIconResource(key));
					Log.d("test", "key="+key+",amt="+slice.getValue());
					if (key.equals(otherCategory)) {
						slice.setColor(pieColors.getColor(4, R.color.white));
					}  else if (key.equals(telecomCategory)) {
						slice.setColor(pieColors.getColor(3, R.color.white));
					}else if (key.equals("1000000210")) {
						slice.setColor(pieColors.getColor(1, R.color.white));
					} else if (key.equals("1000000209")) {
						slice.setColor(pieColors.getColor(0, R.color.white));
					} else if (key.equals("1000000211")) {
						slice.setColor(pieColors.getColor(2, R.color.white));
					}  else {
						slice.setColor(pieColors.getColor(5, R.color.white));
					}
					pieItems.add(slice);
					x++;
				}
			}
			pieChart.setData(pieItems);
			pieLayout.setVisibility(View.VISIBLE);
			noBillLayout.setVisibility(View.GONE);
			billListView.setVisibility(View.VISIBLE);
			markLayout.setVisibility(View.GONE);
			if (panelOpen) {
				slidingLayout.openPane();
			} else {
				slidingLayout.closePane();
			}
		}
		// Runs in both branches, so the widths are reapplied after every refresh.
		adjustLayoutWidths(60, 80);
		this.billAdapter.setBills(bills);
	}

	/**
	 * Fills the success count, the total and the failure count. The total is summed as integers,
	 * so each amount must parse with Integer.valueOf; a value such as "12.5" throws
	 * NumberFormatException.
	 */
	final void updateSummary() {
		if (bills == null || bills.isEmpty()) {
			successCountView.setText("0");
			sumAmountView.setText(AppUtils.formatAmount("0"));
		} else {
			successCountView.setText(bills.size() + "");
			int sum = 0;
			for (int i = 0; i < bills.size(); i++) {
				AutopayBillEntity bill = bills.get(i);
				sum += Integer.valueOf(bill.getBillAmt());
			}
			sumAmountView.setText(AppUtils.formatAmount(String.valueOf(sum)));
		}
		if (unsuccessBills == null || unsuccessBills.isEmpty()) {
			unsuccessCountView.setText(String.format(
					context.getString(R.string.unsuccess_count), "0"));
		} else {
			unsuccessCountView.setText(String.format(
					context.getString(R.string.unsuccess_count),
					unsuccessBills.size()));
		}

	}

	/**
	 * Opens a wheel of the six formatted months anchored to the month label with monthIndex
	 * preselected; both button listeners receive this view and the popup.
	 */
	private void showMonthPicker() {
		String[] values = new String[months.length];
		for (int i = 0; i < values.length; i++) {
			values[i] = AppUtils.formatMonth(months[i]);
		}
		SimpleWheelPopup popup = new SimpleWheelPopup(context, values,
				monthIndex);
		popup.setPositiveButton(R.string.positive, new AutopayPageLoadListener(
				this, popup));
		popup.setNegativeButton(R.string.negative, new AutopayPageCancelListener(
				this, popup));
		popup.show(billMonthView);
	}

	/**
	 * Builds the window oldest first: i runs from 5 down to 0 and each pass subtracts i months
	 * from a fresh Calendar, so in a February the first entries fall in the previous year. A new
	 * Calendar per pass keeps the subtractions from accumulating.
	 */
	private String[] getSumBillMonth() {
		String[] param = new String[6];
		SimpleDateFormat format = new SimpleDateFormat("yyyyMM");
		int x = 0;
		for (int i = 5; i >= 0; i--) {
			Calendar date = Calendar.getInstance();
			date.add(Calendar.MONTH, -i);
			param[x] = format.format(date.getTime());
			x++;
		}
		return param;
	}

	/**
	 * Shows the disabled back arrow at index 0 and the disabled forward arrow at the last index,
	 * enabling the other arrow in each case, then updates the month label.
	 */
	final void updateMonthArrows() {
		if (monthIndex == 0) {
			lastButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_last_disabled));
			nextButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_next_enabled));
		} else if (monthIndex == months.length - 1) {
			nextButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_next_disabled));
			lastButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_last_enabled));
		} else {
			lastButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_last_enabled));
			nextButton.setImageDrawable(context.getResources().getDrawable(
					R.drawable.icon_next_enabled));
		}
		billMonthView.setText(AppUtils.formatMonth(months[monthIndex]));
	}

	/**
	 * Must follow initViews since it writes to the month label and arrow images; it only selects
	 * the newest month and does not request bills.
	 */
	public void setupMonths() {
		months = getSumBillMonth();
		monthIndex = months.length - 1;
		billMonthView.setText(AppUtils.formatMonth(months[monthIndex]));
		this.updateMonthArrows();
	}

	public void loadAutopayBills() {
		if (autopayService == null) {
			autopayService = new FetchAutopayAuthAction(context);
		}
		autopayService.fetchAutopayAuths(new AutopayAuthCallback(this));
	}

	/**
	 * The arrows step monthIndex only when not already at an end, then request that month and
	 * refresh the arrows; the failed-bill entry passes monthIndex on as currentMonthIndex.
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ivLast:
			if (monthIndex != 0) {
				monthIndex--;
				this.queryBills();
				updateMonthArrows();
			}
			break;
		case R.id.ivNext:
			if (monthIndex != months.length - 1) {
				monthIndex++;
				this.queryBills();
				updateMonthArrows();
			}
			break;
		case R.id.tvBillMonth:
			showMonthPicker();
			break;
		case R.id.llUnsuccessBill:
			Intent intent = new Intent(context,
					UnsuccessAutopayBillActivity.class);
			intent.putExtra("currentMonthIndex", this.monthIndex);
			context.startActivity(intent);
			break;
		}
	}

	/**
	 * initViews must come before setupMonths because setupMonths writes to views that initViews
	 * looks up.
	 */
	@Override
	protected void onFinishInflate() {
		initViews();
		this.setupMonths();
		super.onFinishInflate();
	}

	/**
	 * position indexes bills directly; a non-null bill opens the success screen with its seqNo and
	 * success set to true.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		AutopayBillEntity bill = bills.get(position);
		if (bill != null) {
			Intent intent = new Intent(context,
					AutopayChargeSuccessActivity.class);
			intent.putExtra("seqNo", bill.getSeqNo());
			intent.putExtra("success", true);
			context.startActivity(intent);
		}
	}
}
