/*
 * Drives a full-screen payment dialog for one order: an entry method sends an asynchronous
 * request, and the car-fee path's callback stores the order in the static currentOrder and opens
 * the dialog. The chosen pay tool, bank card, Ffb account, FftCard, typed-card mode and coupon sit
 * in public static fields that the constructor clears. Every decision checks those selections in
 * one fixed order: bank card, saved FftCard, typed FftCard mode, Ffb account, then nothing.
 * refreshPayView switches the inputs and re-queries coupons for that mode, and refreshCouponView
 * redraws the discounted amount. The confirm button validates the inputs before submitting a
 * password payment.
 */
package com.neusoft.ebpp.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CouponChooseActivity;
import com.neusoft.ebpp.controller.activity.pay.NewPayToolsListActivity;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.customize.FullScreenDialog;
import com.neusoft.ebpp.model.action.BankPayTask;
import com.neusoft.ebpp.model.action.CarFeeTask;
import com.neusoft.ebpp.model.action.CouponQueryRequester;
import com.neusoft.ebpp.model.action.CreateOrderRequest;
import com.neusoft.ebpp.model.action.OrderCallback;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.action.PayWithPasswordAction;
import com.neusoft.ebpp.model.action.SubmitOrderCallback;
import com.neusoft.ebpp.model.action.SubmitOrderRequest;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.PayTool;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费窗口公共类
 */
public class PayWindowController implements OnClickListener
{
	/**
	 * Request codes for startActivityForResult, so the host activity can tell which picker
	 * returned a result.
	 */
	public final static int REQUEST_PAY_TOOL = 701;
	public final static int REQUEST_CARD = 702;
	public final static int REQUEST_COUPON = 703;
	/**
	 * Shared selection state, public and static so other classes can set it; a new controller
	 * resets all of it to null or false.
	 */
	public static PayTool currentPayTool;
	public static OrderEntity currentOrder;
	public static BankCard selectedBankCard; // 选择的银行卡
	public static Ffb selectedFfb; // 选择的财富金账户
	public static FftCard selectedFftCard;// 选择的富付通卡
	/**
	 * True when the user types an FftCard number by hand instead of using a saved card;
	 * refreshPayView then leaves the card-number field editable.
	 */
	public static boolean isFftCardMode = false;
	public static CouponEntity selectedCoupon;
	/**
	 * Set by refreshPayView and submitPayment and sent by queryCouponList, so a coupon query
	 * reflects the last refreshed mode.
	 */
	String payType = "";// 00：银行卡,01：资金账户,02：富付通卡
	String payCardNo = ""; // 支付卡号
	String payCode;
	private TextView amountText; // 交易金额
	private TextView payNameText; // 支付工具名称
	private TextView infoText; // 余额或卡号尾号
	private FFTCardEditText fftCardNoEdit; // 富付通卡号
	private EditText fftCardPwdEdit;//富付通卡密码
	EditText payPwdEdit;
	private FullScreenDialog payDialog;
	Activity activity;
	private View rootView;
	String cardBankName = ""; // 银行卡发卡行名称
	List<CouponEntity> couponList; // 优惠券列表
	private String couponId = ""; // 优惠券ID
	private TextView couponNameText; // 优惠券选择提示词
	private TextView couponAmountText; // 优惠券优惠金额
	private ImageView couponArrowImage;// 右侧箭头
	String sourceId; // 收款方ID
	String tradeNo = ""; // 交易号
	String cardCode = ""; // 银行卡类型
	String transType;
	String extraData = ""; // 附加数据
	String channel = ""; // 支付渠道
	private boolean hasCoupons = false;// 是否有可用优惠券
	private TextView couponTitleText; // 优惠前金额
	private ImageView couponLineImage; // 优惠券线条图片

	/**
	 * Clears every static selection so nothing left from an earlier controller carries into this
	 * dialog.
	 */
	public PayWindowController(Activity activity, View parentView)
	{
		this.activity = activity;
		this.rootView = parentView;
		currentPayTool = null;
		currentOrder = null;
		selectedBankCard = null;
		selectedFftCard = null;
		selectedFfb = null;
		isFftCardMode = false;
		selectedCoupon = null;
	}

	/**
	 * 选择支付工具
	 * 
	 * @param payTool
	 */
	void selectPayTool(PayTool payTool)
	{
		// Restores the last-used tool. The candidate lists come from currentPayTool while the card
		// number to match comes from payTool, so currentPayTool must be set first. An empty or
		// unknown type changes nothing.
		String type = payTool.getLastPayToolType();
		if (!TextUtils.isEmpty(type))
		{
			if (type.equals("00"))
			{
				List<BankCard> cards = currentPayTool.getBankCardList();
				if (cards != null)
				{
					for (int i = 0; i < cards.size(); i++)
					{
						BankCard bankCard = cards.get(i);
						// Exact string match on the card number; if no card matches, the earlier
						// selections stay as they were.
						if (bankCard.getCardNo().equals(
								payTool.getLastPayToolCardNo()))
						{
							selectedBankCard = bankCard;
							selectedFfb = null;
							selectedFftCard = null;
							isFftCardMode = false;
							break;
						}
					}
				}
			}
			else if (type.equals("01"))
			{
				selectedFfb = currentPayTool.getFfb();
				selectedBankCard = null;
				selectedFftCard = null;
				isFftCardMode = false;
			}
			else if (type.equals("02"))
			{
				// Unlike the bank-card branch, every selection is cleared before the search, so an
				// unmatched FftCard number leaves nothing selected.
				selectedFfb = null;
				selectedBankCard = null;
				isFftCardMode = false;
				selectedFftCard = null;
				List<FftCard> cards = currentPayTool.getFftCardList();
				if (cards != null)
				{
					for (int i = 0; i < cards.size(); i++)
					{
						FftCard fftCard = cards.get(i);
						if (fftCard!=null && fftCard.getCardNo().equals(payTool.getLastPayToolCardNo())) {
							selectedBankCard = null;
							selectedFfb = null;
							selectedFftCard = fftCard;
							isFftCardMode = false;
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 选择支付的优惠券
	 * 
	 * @param coupons
	 */
	void chooseBestCoupon(List<CouponEntity> coupons)
	{
		// An empty or null list sets hasCoupons to false, which makes taps on the coupon row do
		// nothing in onClick.
		if (coupons == null || coupons.isEmpty())
		{
			selectedCoupon = null;
			hasCoupons = false;
			return;
		}
		hasCoupons = true;
		// If every amount is equal, the coupon with the smallest parsed end-date value wins;
		// otherwise the largest amount wins. Example: amounts "300", "500", "500" differ, so the
		// first "500" is chosen, because only a strictly greater amount replaces the current pick.
		boolean sameMoney = true;
		// TextUtils.equals treats two null amounts as equal, so an all-null list takes the
		// end-date path.
		String money = coupons.get(0).getAmount();
		for (int i = 0; i < coupons.size(); i++)
		{
			if (!TextUtils.equals(money, coupons.get(i).getAmount()))
			{
				sameMoney = false;
				break;
			}
		}
		if (sameMoney)
		{
			// 金额相同时选择最早到期的优惠券
			long maxDate = Long.valueOf(AppUtils
					.getDateDigits(coupons.get(0).getEndDate()));
			selectedCoupon = coupons.get(0);
			for (int i = 0; i < coupons.size(); i++)
			{
				// The end date is reduced to digits and parsed as a long; a value that is not a
				// number throws NumberFormatException.
				long date = Long.valueOf(AppUtils.getDateDigits(coupons.get(i).getEndDate()));
				if (date < maxDate)
				{
					selectedCoupon = coupons.get(i);
					maxDate = date;
				}
			}
		}
		else
		{
			// 否则选择金额最大的优惠券
			int maxMoney = Integer.valueOf(coupons.get(0).getAmount());
			selectedCoupon = coupons.get(0);
			for (int i = 0; i < coupons.size(); i++)
			{
				// Amounts must be integer strings here; a decimal or empty amount throws
				// NumberFormatException.
				int amount = Integer.valueOf(coupons.get(i).getAmount());
				if (amount > maxMoney)
				{
					selectedCoupon = coupons.get(i);
					maxMoney = amount;
				}
			}
		}
	}

	/**
	 * 显示充值窗口
	 * 
	 * @param isEToll
	 *            是否是电子收费
	 */
	private void showPayWindow(boolean isEToll)
	{
		// Inflates and shows the dialog, then binds the view fields that refreshPayView and
		// refreshCouponView write to, so neither refresh may run before this method.
		View view = LayoutInflater.from(activity).inflate(
				R.layout.layout_pay_window, null);
		payDialog = new FullScreenDialog(activity, view);
		payDialog.show();

		// 支付金额
		amountText = (TextView) view.findViewById(R.id.text_amt);
		// Shows the full order total; refreshCouponView later replaces it with the discounted
		// amount.
		amountText.setText(activity.getString(R.string.rmb)
				+ AppUtils.formatAmount(currentOrder.getOrderTotalFee()));
		// 关闭充值界面
		((ImageView) view.findViewById(R.id.img_close))
				.setOnClickListener(this);
		// 确定
		((Button) view.findViewById(R.id.btn_positive))
				.setOnClickListener(this);
		// 选择支付工具
		((LinearLayout) view.findViewById(R.id.layout_select_paytool))
				.setOnClickListener(this);
		// 支付工具名称
		payNameText = (TextView) view.findViewById(R.id.text_pay_name);
		infoText = (TextView) view.findViewById(R.id.text_info);
		fftCardNoEdit = (FFTCardEditText) view
				.findViewById(R.id.edt_fft_card_no);
		fftCardPwdEdit = (EditText) view.findViewById(R.id.edt_fft_card_pwd);
		payPwdEdit = (EditText) view.findViewById(R.id.edt_pay_pwd);
		view.findViewById(R.id.llCoupon).setOnClickListener(this);
		couponNameText = (TextView) view.findViewById(R.id.tvCouponName);
		couponAmountText = (TextView) view.findViewById(R.id.tvCouponAmout);
		couponArrowImage = (ImageView) view.findViewById(R.id.ivCouponArrow);
		couponLineImage = (ImageView) view.findViewById(R.id.ivCouponLine);
		couponTitleText = (TextView) view.findViewById(R.id.tvCouponNameTitle);

		if (isEToll)
		{
			// A loading indicator is shown only on the electronic-toll path.
			AppUtils.showLoading(activity);
		}
		// Clicks on the window background hide the keyboard and do not pass through the dialog.
		view.setOnClickListener(new ViewClickHandler(this));
		// Fetches the default pay tool without opening the tool list.
		queryOrderInfo(false);
	}

	/**
	 * 查询订单信息，查询默认的支付工具
	 */
	void queryOrderInfo(boolean openList)
	{
		// 查询默认的支付方式后，刷新界面
		new PayToolRequest(activity).queryPayTool(currentOrder.getOrderId(),
				"", currentOrder.getProductId(), true,
				new PayToolSelectHandler(this, openList));
	}

	/**
	 * 查询订单可用优惠券
	 */
	private void queryCouponList()
	{
		// Without an order there is nothing to query, so no coupon request is sent.
		if (currentOrder != null)
		{
			new CouponQueryRequester(activity)
					.queryCoupons(
							currentOrder.getOrderId(),
							currentOrder.getOrderTotalFee(),
							payType,
							currentOrder.getBuyerId(),
							currentOrder.getProductId(),
							new CouponListHandler(this));
		}
	}

	/**
	 * 验证输入信息
	 * 
	 * @return
	 */
	private boolean validatePayInput()
	{
		// Checks the selections in the same order as submitPayment. Only the first failing check
		// is shown as a toast. The duration 1 equals Toast.LENGTH_LONG.
		boolean ret = true;
		if (selectedBankCard != null)
		{
			// 选择的是银行卡，需要输入支付密码
			String payPwd = payPwdEdit.getText().toString();
			// Only a minimum length is checked: a password of 6 or more characters passes, and the
			// characters are not checked to be digits.
			if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6)
			{
				Toast.makeText(activity, R.string.please_input_six_number_password, 1).show();
				ret = false;
			}
		}
		else if (selectedFftCard != null)
		{
			String cardNo = fftCardNoEdit.getString();
			String payPwd = fftCardPwdEdit.getText().toString();
			// The card number read from the custom field must have at least 18 characters before
			// the password is checked.
			if(TextUtils.isEmpty(cardNo) || cardNo.length() < 18)
			{
				Toast.makeText(activity, R.string.please_input_fft_card_no, 1).show();
				ret = false;
			}
			else if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6)
			{
				Toast.makeText(activity, R.string.please_input_six_number_password, 1).show();
				ret = false;
			}
		}
		else if (isFftCardMode)
		{
			// The typed-card mode applies the same two checks as a saved FftCard.
			String cardNo = fftCardNoEdit.getString();
			String payPwd = fftCardPwdEdit.getText().toString();
			if(TextUtils.isEmpty(cardNo) || cardNo.length() < 18)
			{
				Toast.makeText(activity, R.string.please_input_fft_card_no, 1).show();
				ret = false;
			}
			else if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6)
			{
				Toast.makeText(activity, R.string.please_input_six_number_password, 1).show();
				ret = false;
			}
		}
		else if (selectedFfb != null)
		{
			// 选择的是财富金账户，需要密码验证
			String payPwd = payPwdEdit.getText().toString();
			if (TextUtils.isEmpty(payPwd) || payPwd.length() < 6)
			{
				Toast.makeText(activity, R.string.please_input_six_number_password, 1).show();
				ret = false;
			}
		}
		else
		{
			// No tool selected at all, so nothing can be submitted.
			Toast.makeText(activity, R.string.please_select_pay_type, 1).show();
			ret = false;
		}
		return ret;
	}

	/**
	 * 提交支付
	 */
	final void submitPayment()
	{
		// Reached from onClick only after validatePayInput succeeds, so one branch normally
		// matches; if none did, payType would keep its earlier value and the password would be
		// empty.
		String payPwd = "";
		if(selectedBankCard != null)
		{
			payType = "00";
			payCardNo = selectedBankCard.getCardNo();
			payPwd = payPwdEdit.getText().toString();
			// Bank name and card type are recorded only on the bank-card path.
			cardBankName = selectedBankCard.getIssInsName();
			cardCode = selectedBankCard.getCardType();
		}
		else if(selectedFftCard != null || isFftCardMode)
		{
			payType = "02";
			payCardNo = fftCardNoEdit.getString();
			payPwd = fftCardPwdEdit.getText().toString();
		}
		else if(selectedFfb != null)
		{
			payType = "01";
			payCardNo = selectedFfb.getAccountId();
			payPwd = payPwdEdit.getText().toString();
		}
		// An empty couponId is sent when no coupon is selected.
		couponId = selectedCoupon != null ? selectedCoupon.getCouponId() : "";
		new PayWithPasswordAction(activity).payWithPassword(
				currentOrder.getOrderId(), payType, payCardNo, payPwd,
				currentOrder.getOrderTotalFee(), couponId,
				new PaySuccessHandler(this));
	}

	/**
	 * 关闭充值窗口
	 */
	final void dismissPayWindow()
	{
		// The checks let this run before the dialog exists or after it has already closed.
		if (payDialog != null && payDialog.isShowing())
		{
			payDialog.dismiss();
		}
	}

	/**
	 * 刷新支付方式
	 */
	public void refreshPayView()
	{
		// Uses the same selection order as validatePayInput. Each branch sets payType before
		// queryCouponList, because the coupon query sends it.
		if (selectedBankCard != null)
		{
			payType = "00"; // 00：银行卡
			payNameText.setText(selectedBankCard.getIssInsName());
			String cardNo = selectedBankCard.getCardNo();
			// Only the last four digits are shown. Example: "123456789" becomes "6789". A number
			// of four characters or fewer is shown whole.
			if (cardNo.length() > 4)
			{
				infoText.setText(activity.getString(R.string.number_end)
						+ cardNo.substring(cardNo.length() - 4, cardNo.length()));
			}
			else
			{
				infoText.setText(activity.getString(R.string.number_end)
						+ cardNo);
			}
			// 界面切换
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.VISIBLE);
			queryCouponList();
		}
		else if (selectedFftCard != null)
		{
			payType = "02"; // 02：富付通卡
			payNameText.setText(R.string.fft_vip_card);
			infoText.setText("");
			// 界面切换
			fftCardNoEdit.setText(selectedFftCard.getCardNo());
			fftCardNoEdit.setVisibility(View.VISIBLE);
			// A saved card's number is filled in and locked, so only its password is entered.
			fftCardNoEdit.setEnabled(false);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.VISIBLE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
			queryCouponList();
		}
		else if (isFftCardMode)
		{
			payType = "02";
			payNameText.setText(R.string.fft_card);
			infoText.setText("");
			// 界面切换
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.VISIBLE);
			// The typed mode starts with an empty, editable number field.
			fftCardNoEdit.setEnabled(true);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.VISIBLE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
			queryCouponList();
		}
		else if (selectedFfb != null)
		{
			payType = "01";
			payNameText.setText(R.string.pay_bao);
			infoText.setText(activity.getString(R.string.balance)
					+ activity.getString(R.string.rmb) + AppUtils.formatAmount(selectedFfb.getBalance()));
			// 界面切换
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.VISIBLE);
			queryCouponList();
		}
		else
		{
			// With no tool, every input is hidden and no coupon query is made; payType keeps its
			// previous value.
			payNameText.setText(R.string.select_pay_tool);
			infoText.setText("");
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
		}
	}

	/**
	 * 刷新优惠券视图
	 */
	public void refreshCouponView()
	{
		// Amounts are integer strings passed to AppUtils.formatAmount. With no coupon, the plain
		// total is shown and the coupon arrow and line are hidden.
		if (selectedCoupon == null)
		{
			amountText.setText(activity.getString(R.string.rmb)
					+ AppUtils.formatAmount(currentOrder.getOrderTotalFee()));
			couponTitleText.setText("");
			couponNameText.setText(activity.getString(R.string.note_coupon));
			couponNameText.setTextColor(activity.getResources().getColor(
					R.color.gray_text));
			couponAmountText.setText("");
			couponArrowImage.setVisibility(View.INVISIBLE);
			couponLineImage.setVisibility(View.GONE);
		}
		else
		{
			// 选择了优惠券，更新界面
			long price = Long.valueOf(currentOrder.getOrderTotalFee())
					- Long.valueOf(selectedCoupon.getAmount());
			String payPrice = "";
			if (price > 0)
			{
				payPrice = String.valueOf(price);
			}
			else
			{
				payPrice = "0";
			}
			amountText.setText(activity.getString(R.string.rmb)
					+ AppUtils.formatAmount(payPrice));

			couponTitleText.setText(activity.getString(R.string.rmb)
					+ AppUtils.formatAmount(currentOrder.getOrderTotalFee()));
			// setFlags replaces the paint's flags with strike-through alone, so the original total
			// appears struck out above the new amount.
			couponTitleText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); // 设置中划线
			couponNameText.setText(selectedCoupon.getCouponName());
			couponNameText.setTextColor(activity.getResources().getColor(
					R.color.black_light));
			couponAmountText.setText("-"
					+ activity.getString(R.string.rmb)
					+ AppUtils.formatAmount(selectedCoupon.getAmount()));
			couponArrowImage.setVisibility(View.VISIBLE);
			couponLineImage.setVisibility(View.VISIBLE);
		}
	}

	/**
	 * 显示确认框
	 */
	private void showConfirmPayDialog()
	{
		// Both button listeners receive this controller, so they can act on its dialog and
		// selections.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.remind);
		builder.setMessage(R.string.confirm_payfee_pay);
		builder.setPositiveButton(R.string.positive2,
				new RetryDialogListener(this));
		builder.setNegativeButton(R.string.other_pay_method,
				new DismissDialogListener(this));

		builder.create().show();
	}

	/**
	 * 确认放弃支付
	 */
	private void showGiveUpDialog()
	{
		// The close icon opens this dialog instead of closing the window at once, so leaving a
		// payment needs confirmation.
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle(R.string.remind);
		builder.setMessage(R.string.confirm_give_up_pay);
		builder.setPositiveButton(R.string.positive, new ConfirmDialogListener(this));
		builder.setNegativeButton(R.string.negative, new CancelDialogListener(this));
		builder.create().show();
	}

	@Override
	public void onClick(View v)
	{
		// Dispatches taps on the views that showPayWindow registered with this controller.
		switch (v.getId())
		{
		// 关闭充值窗口
		case R.id.img_close:
			showGiveUpDialog();
			break;
		case R.id.btn_positive:
			if (validatePayInput())
			{// 验证输入的密码
				submitPayment();
			}
			break;
		case R.id.layout_select_paytool:
			// If no tool has loaded yet, it is fetched first with openList set to true; otherwise
			// the tool list is opened directly, and its result comes back under REQUEST_PAY_TOOL.
			if (currentPayTool == null)
			{
				// 查询默认的支付方式后，刷新界面
				queryOrderInfo(true);
			}
			else
			{
				Intent intent = new Intent(activity, NewPayToolsListActivity.class);
				activity.startActivityForResult(intent, REQUEST_PAY_TOOL);
			}
			break;
		case R.id.llCoupon:
			// The coupon row responds only when chooseBestCoupon found coupons and a pay tool is
			// loaded.
			if (hasCoupons)
			{
				if (currentPayTool == null)
				{
					AppUtils.showToast(activity, R.string.ple_choose_pay_type);
				}
				else
				{
					Intent intent = new Intent(activity, CouponChooseActivity.class);
					intent.putParcelableArrayListExtra(
							"couponList",(ArrayList) couponList);
					activity.startActivityForResult(intent,
							REQUEST_COUPON);
				}
			}
			break;
		default:
			break;
		}
	}

	/**
	 * 订单查询回调
	 */
	class OrderLoadCallback implements OrderCallback
	{
		/**
		 * Stores the order before opening the window, because showPayWindow reads currentOrder.
		 * Passing false skips the loading indicator.
		 */
		@Override
		public void onOrder(OrderEntity order)
		{
			currentOrder = order;
			showPayWindow(false);
		}
	}

	/**
	 * 车辆缴费，查询订单
	 */
	public void payCarFee(CarInfoEntity carInfo, long order_money, String tradeNo)
	{
		// The order is opened in the payment window by OrderLoadCallback when the query returns.
		new CarFeeTask(activity).query(carInfo, order_money, tradeNo, new OrderLoadCallback());
	}

	/**
	 * 提交渠道订单到平台
	 * 
	 * @param platId
	 * @param prodId
	 * @param extId
	 * @param amount
	 * @param channel
	 */
	public void payBill(String platId, String prodId, String extId, String amount, String channel)
	{
		sourceId = amount;
		tradeNo = extId;
		// No window is opened here; what happens after the submission is left to the handler that
		// receives this controller.
		new SubmitOrderRequest(activity).submitOrder(platId, prodId, extId, amount, channel, new OrderStatusHandler(this));
	}

	/**
	 * 通过银行卡支付渠道订单
	 * 
	 * @param custId
	 *            客户号
	 * @param cardType
	 *            信用卡类型
	 * @param cardNo
	 *            信用卡卡号
	 * @param trdOrdrNo
	 *            商户订单号
	 * @param addParm
	 *            参数
	 * @param shopId
	 *            收款方ID
	 */
	public void payByBank(String custId, String cardType, String cardNo, String trdOrdrNo, String addParm, String shopId)
	{
		this.sourceId = custId;
		// shopId is kept only in the tradeNo field and is not passed to the bank request.
		this.tradeNo = shopId;
		new BankPayTask(activity).pay(custId, cardType, cardNo, trdOrdrNo, addParm, new OrderDetailHandler(this));
	}

	/**
	 * 创建订单
	 * 
	 * @param custId
	 *            客户号
	 * @param payCode
	 *            支付渠道
	 * @param orderType
	 *            订单类型
	 * @param payBaoId
	 *            财富金账号或流水号
	 * @param cardNo
	 *            信用卡账号或流水号
	 * @param bankCode
	 *            银行编码
	 * @param payType
	 *            分期类型
	 * @param prodId
	 *            商品编号
	 * @param prodName
	 *            商品名称
	 * @param busiId
	 *            业务号
	 * @param orderId
	 *            订单号
	 * @param extId
	 *            支付渠道交易号
	 * @param extData
	 *            附加数据
	 */
	public void payByTransfer(String custId, String payCode, String orderType, String payBaoId, String cardNo, String bankCode, String payType,
			String prodId, String prodName, String busiId, String orderId, String extId, String extData)
	{
		// The payType parameter shadows the field of the same name; it is stored in transType, and
		// the field payType is not changed.
		this.transType = payType;
		this.payCode = payCode;
		this.tradeNo = extId;
		this.extraData = extData;
		channel = bankCode;
		// The payCode decides which account becomes sourceId: "00" uses payBaoId, and any other
		// code, for example "01", uses cardNo. A null payCode throws here before any request is
		// sent.
		if (payCode.equals("00"))
		{
			this.sourceId = payBaoId;
		}
		else
		{
			this.sourceId = cardNo;
		}
		new CreateOrderRequest(activity).createOrder(custId, payCode, orderType, payBaoId, cardNo, bankCode, payType, prodId, prodName, busiId,
				orderId, extId, new OrderQueryHandler(this));
	}

}
