/*
 * Hosts a four-page swipeable main screen whose pages are, by position, the business hall, autopay
 * bills, the card page and the account page, with a bottom tab row that mirrors the selected page.
 * onCreate resets the shared static flags, binds the tab views, then builds the pages and their
 * adapter. A page change from a swipe, a tab click or selectPage arrives at onPageSelected, which
 * restyles the tabs and title bar and asks the newly shown page to reload. The public static flags
 * are shared with other screens: autopayRefreshPending and couponsRefreshPending are cleared here
 * when their page reloads, and orgLoadPending is consumed by MobileBillActivity. Two back presses
 * within three seconds send the app to the home screen and end the process.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.autopay.ApplyAutoPayMainActivity;
import com.neusoft.ebpp.controller.activity.autopay.AutopaySetActivity2;
import com.neusoft.ebpp.controller.adapter.ViewPagerAdapter;
import com.neusoft.ebpp.controller.views.AutopayPagerView;
import com.neusoft.ebpp.controller.views.BusinessHallPagerView;
import com.neusoft.ebpp.controller.views.FFTCardPagerView;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.FullScreenDialog;
import com.neusoft.ebpp.customize.MainViewPager;
import com.neusoft.ebpp.customize.WheelPickerDialog;
import com.neusoft.ebpp.model.action.FetchMessageAction;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends TitleBarActivity implements OnPageChangeListener {
	/**
	 * Read and cleared by MobileBillActivity: while true, that screen fetches the org list through
	 * AutopayRequester instead of reading it from the local database. resetFlags sets it back to
	 * true on each onCreate.
	 */
	public static boolean orgLoadPending = true;
	public static boolean hallRefreshPending = true;
	public static boolean fftRefreshPending = true;
	/**
	 * Gates loadAutopayBills for page 1: onResume and refreshCurrentPage each clear it before
	 * loading, so the autopay list is not reloaded again until something sets it true.
	 */
	public static boolean autopayRefreshPending = true;
	/**
	 * Starts false, unlike the other flags; it is checked only in refreshCurrentPage while page 3
	 * is current.
	 */
	public static boolean couponsRefreshPending = false;
	private int selectedTab = 0;
	private ImageView hallTabIcon;
	private TextView hallTabText;
	private ImageView billTabIcon;
	private TextView billTabText;
	private ImageView fftTabIcon;
	private TextView fftTabText;
	private ImageView accountTabIcon;
	private TextView accountTabText;
	private TextView cityText;
	private ImageView leftBarButton;
	private BusinessHallPagerView businessHallPager;
	private FFTCardPagerView fftCardPager;

	/**
	 * Static so selectPage can switch pages from other classes. It is assigned in bindViews, so
	 * selectPage works only after a MainActivity has run onCreate, and it refers to the pager of
	 * the most recently created one.
	 */
	public static MainViewPager viewPager;
	private MyAccountPagerView myAccountPager;
	private AutopayPagerView autopayPager;
	FullScreenDialog cityPopup;

	/**
	 * Builds a new wheel picker on each call; both buttons get handler objects holding this
	 * activity and the dialog, and the dialog is shown anchored to the tapped view.
	 */
	private void showCityMenu(View anchor) {
		WheelPickerDialog cityDialog = new WheelPickerDialog(this);
		cityDialog.setPositiveButton(R.string.positive, new MainDialogConfirmAction(this, cityDialog));
		cityDialog.setNegativeButton(R.string.negative, new MainDialogCancelAction(this, cityDialog));
		cityDialog.show(anchor);
	}

	public static void selectPage(int pageIndex) {
		viewPager.setCurrentItem(pageIndex);
	}

	/**
	 * Exactly one tab gets the dark text colour and its selected icon while the other three are
	 * greyed; the left bar button is shown, with the settings background, only on page 1. An index
	 * outside 0 to 3 leaves everything unchanged.
	 */
	private void updateTabs(int pageIndex) {
		switch (pageIndex) {
		case 0:
			hallTabText.setTextColor(getResources().getColor(R.color.black_light));
			billTabText.setTextColor(getResources().getColor(R.color.little_gray));
			fftTabText.setTextColor(getResources().getColor(R.color.little_gray));
			accountTabText.setTextColor(getResources().getColor(R.color.little_gray));

			hallTabIcon.setImageResource(R.drawable.icon_hall_selected);
			billTabIcon.setImageResource(R.drawable.tab_autopay_normal);
			fftTabIcon.setImageResource(R.drawable.icon_fftcard_normal);
			accountTabIcon.setImageResource(R.drawable.icon_account_normal);

			setTitleBar(R.string.business_hall, false, 0);
			leftBarButton.setVisibility(View.GONE);
			break;
		case 1:
			hallTabText.setTextColor(getResources().getColor(R.color.little_gray));
			billTabText.setTextColor(getResources().getColor(R.color.black_light));
			fftTabText.setTextColor(getResources().getColor(R.color.little_gray));
			accountTabText.setTextColor(getResources().getColor(R.color.little_gray));

			hallTabIcon.setImageResource(R.drawable.icon_hall_normal);
			billTabIcon.setImageResource(R.drawable.tab_autopay_selected);
			fftTabIcon.setImageResource(R.drawable.icon_fftcard_normal);
			accountTabIcon.setImageResource(R.drawable.icon_account_normal);

			// The add drawable used here pairs with onClick's bar_right branch, which on this page
			// opens ApplyAutoPayMainActivity.
			setTitleBar(R.string.bill_autopay, false, R.drawable.selector_btn_add);
			leftBarButton.setBackgroundResource(R.drawable.selector_icon_setting);
			leftBarButton.setVisibility(View.VISIBLE);
			break;
		case 2:
			hallTabText.setTextColor(getResources().getColor(R.color.little_gray));
			billTabText.setTextColor(getResources().getColor(R.color.little_gray));
			fftTabText.setTextColor(getResources().getColor(R.color.black_light));
			accountTabText.setTextColor(getResources().getColor(R.color.little_gray));

			hallTabIcon.setImageResource(R.drawable.icon_hall_normal);
			billTabIcon.setImageResource(R.drawable.tab_autopay_normal);
			fftTabIcon.setImageResource(R.drawable.icon_fftcard_selected);
			accountTabIcon.setImageResource(R.drawable.icon_account_normal);

			setTitleBar(R.string.fft_card, false, 0);
			leftBarButton.setVisibility(View.GONE);
			break;
		case 3:
			hallTabText.setTextColor(getResources().getColor(R.color.little_gray));
			billTabText.setTextColor(getResources().getColor(R.color.little_gray));
			fftTabText.setTextColor(getResources().getColor(R.color.little_gray));
			accountTabText.setTextColor(getResources().getColor(R.color.black_light));

			hallTabIcon.setImageResource(R.drawable.icon_hall_normal);
			billTabIcon.setImageResource(R.drawable.tab_autopay_normal);
			fftTabIcon.setImageResource(R.drawable.icon_fftcard_normal);
			accountTabIcon.setImageResource(R.drawable.icon_account_selected);

			setTitleBar(R.string.my_account, false, R.drawable.selector_icon_setting);
			leftBarButton.setVisibility(View.GONE);
			break;
		default:
			break;
		}
	}

	/**
	 * Restores the starting values so a freshly created main screen reloads page data once;
	 * coupons are then fetched by onPageSelected's page-3 case rather than through the flag.
	 */
	private void resetFlags() {
		orgLoadPending = true;
		hallRefreshPending = true;
		fftRefreshPending = true;
		autopayRefreshPending = true;
		couponsRefreshPending = false;
	}

	/**
	 * Called from onResume whenever page 0 is current, with no pending flag, so the hall messages
	 * are fetched on every resume there.
	 */
	private void loadHallData() {
		new FetchMessageAction(this).fetchMessage(new MainMessagePopupCallback(this));
	}

	/**
	 * Must run before setupPagers and before any updateTabs call, because both use viewPager and
	 * the tab views assigned here.
	 */
	private void bindViews() {
		viewPager = (MainViewPager) findViewById(R.id.view_pager);
		// Keeps up to two pages on each side of the current one built; for example, from page 0,
		// pages 1 and 2 stay built while page 3 may be released.
		viewPager.setOffscreenPageLimit(2);

		hallTabIcon = (ImageView) findViewById(R.id.img_bottom_hall);
		hallTabText = (TextView) findViewById(R.id.text_bottom_hall);
		billTabIcon = (ImageView) findViewById(R.id.img_my_bill);
		billTabText = (TextView) findViewById(R.id.text_my_bill);
		fftTabIcon = (ImageView) findViewById(R.id.img_fft_card);
		fftTabText = (TextView) findViewById(R.id.text_fft_card);
		accountTabIcon = (ImageView) findViewById(R.id.img_my_account);
		accountTabText = (TextView) findViewById(R.id.text_my_account);

		cityText = (TextView) findViewById(R.id.bar_city);
		leftBarButton = (ImageView) findViewById(R.id.bar_left);

		LinearLayout layoutHall = (LinearLayout) findViewById(R.id.layout_hall);
		LinearLayout layoutMyBill = (LinearLayout) findViewById(R.id.layout_my_bill);
		LinearLayout layoutFftCard = (LinearLayout) findViewById(R.id.layout_fft_card);
		LinearLayout layoutMyAccount = (LinearLayout) findViewById(R.id.layout_my_account);
		// Each tab row and the left bar button route their clicks to onClick, which switches on
		// the view id.
		layoutHall.setOnClickListener(this);
		layoutMyBill.setOnClickListener(this);
		layoutFftCard.setOnClickListener(this);
		layoutMyAccount.setOnClickListener(this);
		leftBarButton.setOnClickListener(this);
	}

	/**
	 * The order of the views list fixes the page indices used throughout: 0 hall, 1 autopay, 2
	 * card, 3 account. Only the account page gets init(this). updateTabs(0) styles the tabs for
	 * the first page, since ViewPager reports no page change for the initial page.
	 */
	private void setupPagers() {
		viewPager.setOnPageChangeListener(this);

		businessHallPager = (BusinessHallPagerView) LayoutInflater.from(this).inflate(R.layout.pager_business_hall,
				null);
		fftCardPager = (FFTCardPagerView) LayoutInflater.from(this).inflate(R.layout.pager_fft_card, null);
		myAccountPager = (MyAccountPagerView) LayoutInflater.from(this).inflate(R.layout.pager_my_account, null);
		myAccountPager.init(this);
		autopayPager = (AutopayPagerView) LayoutInflater.from(this).inflate(R.layout.pager_autopay, null);
		List<View> views = new ArrayList<View>();
		views.add(businessHallPager);
		views.add(autopayPager);
		views.add(fftCardPager);
		views.add(myAccountPager);
		ViewPagerAdapter pagerAdapter = new ViewPagerAdapter(this);
		pagerAdapter.setViews(views);
		viewPager.setAdapter(pagerAdapter);
		updateTabs(0);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The request code picks which account figure to refresh: 601 the bank card count, 602 the
		// balance via getBaoBalance, 604 the member card count, 605 the coupon count; any other
		// code refreshes nothing. The result-code check is independent, so a 500 result shows the
		// permission dialog anchored on the hall page even alongside a refresh.
		if (requestCode == 601) {
			myAccountPager.updateBankCardCount();
		} else if (requestCode == 602) {
			myAccountPager.getBaoBalance();
		}
		if (requestCode == 604) {
			myAccountPager.updateVipCardCount();
		}
		if (requestCode == 605) {
			myAccountPager.updateCouponCount();
		}
		if (resultCode == 500) {
			showPermissionDialog(businessHallPager);
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		setTitleBar(R.string.business_hall, false, 0);
		resetFlags();
		bindViews();
		setupPagers();
	}

	@Override
	protected void onResume() {
		// Reloads only the current page: page 0 refetches hall messages each time, page 1 reloads
		// bills only while autopayRefreshPending is set, page 3 refreshes balance and inbox on
		// every resume, and page 2 does nothing here.
		super.onResume();
		switch (viewPager.getCurrentItem()) {
		case 0:
			loadHallData();
			break;
		case 1:
			if (autopayRefreshPending) {
				autopayRefreshPending = false;
				autopayPager.loadAutopayBills();
			}
			break;
		case 3:
			myAccountPager.updateBaoBalance();
			myAccountPager.getInboxMsg();
			break;

		default:
			break;
		}
	}

	boolean backPressedOnce = false;
	Handler exitHandler = new MainActivityHandler(this);

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The first back press arms the exit, shows a toast and posts message 0 to exitHandler
		// after 3000 ms. Any other key goes to the default handling. For the back key it returns
		// false without calling super, so the base onKeyDown never runs for it.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// A second back press before the handler resets the flag leaves the app
			if (backPressedOnce) {
				Intent intent = new Intent(Intent.ACTION_MAIN);
				intent.addCategory(Intent.CATEGORY_HOME);
				// Starting the home intent first moves the app to the background; only then is the
				// process ended.
				startActivity(intent);
				System.exit(0);
			} else {
				backPressedOnce = true;

				AppUtils.showToast(this, R.string.click_to_quit);
				exitHandler.sendEmptyMessageDelayed(0, 3000);
			}
			return false;
		}

		return super.onKeyDown(keyCode, event);

	}

	/**
	 * Consumes the pending flag of the current page only, clearing it before the load starts so a
	 * second call does not start another load. Pages 0 and 2 have no flag here.
	 */
	private void refreshCurrentPage() {
		if (viewPager.getCurrentItem() == 1) {
			if (autopayRefreshPending) {
				autopayRefreshPending = false;
				autopayPager.loadAutopayBills();
			}
		} else if (viewPager.getCurrentItem() == 3) {
			if (couponsRefreshPending) {
				couponsRefreshPending = false;
				myAccountPager.getCoupons();
			}
		}
	}

	@Override
	public void onPageScrollStateChanged(int state) {
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
	}

	/**
	 * Called after swipes and after setCurrentItem from tab clicks or selectPage. Tabs and title
	 * are restyled first, then the flag-gated reloads run, then the unconditional ones: page 2
	 * reloads its balance, and page 3 reloads its inbox, balance and coupons on every selection.
	 */
	@Override
	public void onPageSelected(int pageIndex) {
		updateTabs(pageIndex);
		refreshCurrentPage();
		switch (pageIndex) {
		case 0:
			break;
		case 1:
			break;
		case 2:
			fftCardPager.loadBalance();
			break;
		case 3:
			myAccountPager.getInboxMsg();
			myAccountPager.getBaoBalance();
			myAccountPager.getCoupons();
			break;
		default:
			break;
		}
	}

	@Override
	public void onClick(View v) {
		// The bar_left branch acts only on page 1, the one page where updateTabs shows that
		// button; bar_right acts only on pages 1 and 3. Tab rows just set the pager item and leave
		// the rest to onPageSelected.
		switch (v.getId()) {
		case R.id.bar_left:
			if (viewPager.getCurrentItem() == 1) {
				Intent intent = new Intent(this, AutopaySetActivity2.class);
				startActivity(intent);
			}
			break;
		case R.id.bar_right:
			if (viewPager.getCurrentItem() == 1) {
				Intent intent = new Intent(this, ApplyAutoPayMainActivity.class);
				startActivity(intent);
			} else if (viewPager.getCurrentItem() == 3) {
				Intent intentSet = new Intent(this, SettingsActivity.class);
				startActivity(intentSet);
			}
			break;
		case R.id.llBarCity:
			showCityMenu(v);
			break;
		case R.id.layout_hall:
			viewPager.setCurrentItem(0);
			break;
		case R.id.layout_my_bill:
			viewPager.setCurrentItem(1);
			break;
		case R.id.layout_fft_card:
			viewPager.setCurrentItem(2);
			break;
		case R.id.layout_my_account:
			viewPager.setCurrentItem(3);
			break;
		default:
			break;
		}
	}
}
