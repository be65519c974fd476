/*
 * Shows an order's payable amount, lets the user pick a payment tool and a coupon, checks the
 * typed password and card number, and submits the payment. onCreate reads the order and bill
 * extras, then initViews binds the views, hides the fee, discount and coupon rows and the pay
 * button, and sends a pay-tool query. The chosen tool and coupon live in public static fields that
 * other screens share. When those screens return RESULT_OK, onActivityResult redraws the tool or
 * coupon area from the statics. A pay-button click runs validateInput and, only if it passes,
 * submitPay.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.CouponChooseActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.customize.MyEditText;
import com.neusoft.ebpp.model.action.CouponQueryRequester;
import com.neusoft.ebpp.model.action.PayWithPasswordAction;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.PayTool;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费订单界面
 */
public class PayActivity extends TitleBarActivity 
{

	/**默认值*/
	public final static int REQUEST_NONE = 0x00;
	/**向支付工具页面跳转的标志*/
	public final static int REQUEST_CODE_PAY_TOOL = 0x2bd;
	/**向银行卡页面跳转的标志*/
	public final static int REQUEST_CODE_BANK_CARD = 0x2be;
	/**向优惠券页面跳转的标志*/
	public final static int REQUEST_CODE_COUPON = 0x2bf;
	
	/**保存当前界面对象*/
	public static Activity currentActivity;
	/**保存当前最近选择过的银行卡*/
	public static BankCard selectedBankCard;
	/**保存当前最近选择过的金融点卡*/
	public static FftCard selectedFftCard;
	/**保存当前最近选择过的包信息*/
	public static Ffb selectedFfb;
	/**保存当前选择的支付工具类对象*/
	public static PayTool selectedPayTool;
	/**保存当前选择的优惠券类对象*/
	public static CouponEntity selectedCoupon;
	/**保存在支付工具列表是否选中过金融点卡的标志*/
	public static boolean fftCardSelected = false;
	
	/**应用程序参数*/
	public static String EXTRA_ORDER_ENTITY = "orderentity";
	
	/**支付的订单类型*/
	OrderEntity orderEntity;
	
	/**账单Id*/
	String billNo;
	/**账单年月*/
	String billMonth;
	/**查询渠道*/
	String qryType;
	/**支付工具类型*/
	String payToolType = "";
	/**支付卡号或帐号*/
	String payToolCardNo = "";
	/**银行*/
	String bankName = "";
	/**账单标题*/
	String billNoTitle = "";
	/**默认的银行卡类型*/
	String bankCardType = "";
	/**所属险种*/
	String insuranceFlag = "";
	/**账单类型*/
	String billNoType = "";
	/**保存优惠券Id*/
	private String couponId = "";
	
	/**显示支付方式名称字符*/
	private TextView payNameText;
	
	/**显示卡号或帐号*/
	private TextView infoText;
	
	/**金融点卡卡号输入框*/
	private FFTCardEditText fftCardNoEdit;
	
	/**金融点卡密码输入框*/
	private MyEditText fftCardPwdEdit;
	
	/**支付密码输入框*/
	private MyEditText payPwdEdit;
	
	/**缴费金额字符*/
	private TextView amountText;
	/**优惠后金额*/
	private long discountedAmount=0;
	/**支付帮助字符*/
	private TextView payHintText;
	
	/**显示选择优惠券字符*/
	private TextView couponNameText;

	/**显示优惠券金额字符*/
	private TextView couponAmountText;

	/**显示箭头*/
	private ImageView couponArrowImage;

	/**优惠券分割线图片*/
	private ImageView couponLineImage;
	
	/**原金额*/
	private TextView originalAmountText;

	/**账户余额不足提示*/
	private TextView balanceNotEnoughText;
	
	/**优惠金额*/
	private TextView discountText;
	
	/**优惠券List*/
	List<CouponEntity> couponList;
	
	/**支付按钮*/
	Button positiveButton;
	
	/**优惠券布局*/
	private View couponLayout;
	
	/**
	 * Row that holds poundageText; setPoundageVisible toggles it, and initViews starts it hidden.
	 */
	private View poundageLayout;
	
	/**手续费字符*/
	private TextView poundageText;
	
	/**优惠后显示布局*/
	private View discountLayout;

	/**优惠线图片*/
	private ImageView discountLineImage;
	
	/**保存是否存在可用优惠券标记*/
	private boolean hasCoupons = false;
	
	/**保存优惠券是否可用的标记*/
	boolean couponEnabled = false;
	
	/**文字监听生效方法*/
	TextWatcher passwordWatcher = new PasswordTextWatcher(this);

	/**保存当前选择的银行卡对象
	* @param bankCard
	*/
	public static void saveBankCard(BankCard bankCard) {
		
		// A null card is ignored. Otherwise the card is added to selectedPayTool's own list unless
		// a card with the same number is already there, so saving the same number twice leaves one
		// entry. selectedPayTool must be set before this is called.
		if(bankCard != null){
			ArrayList<BankCard> bankCardList = selectedPayTool.getBankCardList();
			for(BankCard card : bankCardList){
				if(card.getCardNo().equals(bankCard.getCardNo())){
					return;
				}
			}
			bankCardList.add(bankCard);
		}
	}
	
	/**保存当前选择的支付工具类对象
	* @param infoBean
	*/
	void applyPayTool(PayTool infoBean) {
		// Restores the last-used tool. The type string picks a branch, and that branch runs only
		// when infoBean reports the matching support flag as the string "true". When a branch
		// makes a selection it clears the other selections and fftCardSelected. The lists are read
		// from selectedPayTool, not from infoBean. An empty or unknown type, a flag other than
		// "true", or a bank card number with no match leaves the statics as they were. Example:
		// type "00" with a listed card whose number equals getLastPayToolCardNo makes that card
		// selectedBankCard.
		String payToolType = infoBean.getLastPayToolType();
		if(!TextUtils.isEmpty(payToolType)){
			if(payToolType.equals("00") && "true".equals(infoBean.getSupportBankCard())){//银行卡  是否支持银行卡
				List<BankCard> bankCardList = selectedPayTool.getBankCardList();
				if(bankCardList != null){
					for(int i = 0,count = bankCardList.size(); i < count; i++){
						BankCard bankCard = bankCardList.get(i);
						if(bankCard.getCardNo().equals(infoBean.getLastPayToolCardNo())){
							selectedBankCard = bankCard;
							selectedFfb = null;
							selectedFftCard = null;
							fftCardSelected = false;
							break;
						}					
					}
				}
			}else if(payToolType.equals("01") && "true".equals(infoBean.getSupportFfb())){//包
				selectedFfb = selectedPayTool.getFfb();//只能有一个包  
				selectedBankCard = null;
				selectedFftCard = null;
				fftCardSelected = false;
			}else if(payToolType.equals("02") && "true".equals(infoBean.getSupportFftCard())){//金融点卡
				// Unlike the bank-card branch, this branch clears every selection before it
				// searches, so a stored card number with no match leaves no tool selected.
				selectedBankCard = null;
				selectedFfb = null;
				fftCardSelected = false;
				selectedFftCard = null;
				List<FftCard> fftCardList = selectedPayTool.getFftCardList();
				if(fftCardList != null){
					for(int i = 0,count = fftCardList.size(); i < count; i++){
						FftCard fftCard = fftCardList.get(i);
						// Null entries in the card list are skipped.
						if(fftCard != null && fftCard.getCardNo().equals(infoBean.getLastPayToolCardNo())){
							selectedBankCard = null;
							selectedFfb = null;
							selectedFftCard = fftCard;
							fftCardSelected = false;
							break;
						}	
					}
				}
			}
		}
	}
	
	/**选择最优优惠券：金额相同时取最早到期的，否则取金额最大的
	* @param couponList
	*/
	void selectBestCoupon(List<CouponEntity> couponList) {
		// A null or empty list clears both selectedCoupon and hasCoupons. Amounts are first
		// compared as strings with TextUtils.equals, so "500" and "0500" count as different
		// amounts.
		if(couponList != null && !couponList.isEmpty()) {
			hasCoupons  = true;
			String amt = couponList.get(0).getAmount();
			boolean sameAmt = true;
			for (int index = 0,count = couponList.size(); index < count; index++) {
				if(!TextUtils.equals(amt, couponList.get(index).getAmount())) {
					sameAmt = false;
					break;
				}
			}
			if(sameAmt) {
				// Both comparisons are strict, so among equal end dates the earlier list entry is
				// kept. Each end date must parse as a long after normalizeAmount, or Long.valueOf
				// throws NumberFormatException.
				long minEndDate = Long.valueOf(AppUtils.normalizeAmount(couponList.get(0).getEndDate()));
				selectedCoupon = couponList.get(0);
				for (int index = 0,count = couponList.size(); index < count; index++) {
					long temp = Long.valueOf(AppUtils.normalizeAmount(couponList.get(index).getEndDate()));
					if(temp < minEndDate) {
						minEndDate = temp;
						selectedCoupon = couponList.get(index);
					}
				}
			} else {
				// Amounts must be integer strings, or Integer.valueOf throws. Example: amounts
				// 300, 500, 500 select the first 500 coupon, because the strict > keeps the
				// earliest of equal maxima.
				int maxAmt = Integer.valueOf(couponList.get(0).getAmount());
				selectedCoupon = couponList.get(0);
				for (int index = 0,count = couponList.size(); index < count; index++) {
					int temp = Integer.valueOf(couponList.get(index).getAmount());
					if(temp > maxAmt) {
						maxAmt = temp;
						selectedCoupon = couponList.get(index);
					}
				}
			}
		} else {
			selectedCoupon = null;
			hasCoupons  = false;
		}
	}
	/**字符显示接口
	* @param hintText
	*/
	private void showPayHint(String hintText) {
		// Null or empty text hides the hint row instead of showing a blank line;
		// refreshPayToolView passes null when no tool is selected.
		if(TextUtils.isEmpty(hintText)){
			payHintText.setVisibility(View.GONE);
		}else{
			payHintText.setVisibility(View.VISIBLE);
			payHintText.setText(hintText);
		}
	}


	/**
	* 查询支付工具
	* @param openPayToolList
	* @return void
	*/
	private void queryPayTools(boolean openPayToolList) {
		// Needs a non-null orderEntity. initViews checks this before its call, and the tool-row
		// click passes true when no tool list is loaded yet.
		PayToolRequest loader = new PayToolRequest(this);
		loader.queryPayTool(orderEntity.getOrderId(),"",orderEntity.getProductId(),true,
				new ToolSelectCallback(this, openPayToolList));
	}

	/**优惠券是否显示界面
	* @param visible
	*/
	final void setCouponVisible(boolean visible) {
		// Shows or hides the coupon row and its divider together.
		if (visible) {
			couponLayout.setVisibility(View.VISIBLE);
			couponLineImage.setVisibility(View.VISIBLE);
		} else {
			couponLayout.setVisibility(View.GONE);
			couponLineImage.setVisibility(View.GONE);
		}
	}
	
	/**设置手续费界面是否显示
	* @param visible
	*/
	private void setPoundageVisible(boolean visible) {
		if (visible) {
			poundageLayout.setVisibility(View.VISIBLE);
		} else {
			poundageLayout.setVisibility(View.GONE);
		}
	}
	
	/**设置优惠券选择界面是否显示
	* @param visible
	*/
	private void setDiscountVisible(boolean visible) {
		// Toggles the discount row and its divider line together. The coupon row itself is handled
		// by setCouponVisible.
		if (visible) {
			discountLayout.setVisibility(View.VISIBLE);
			discountLineImage.setVisibility(View.VISIBLE);
		} else {
			discountLayout.setVisibility(View.GONE);
			discountLineImage.setVisibility(View.GONE);
		}
	}
	
	/**初始化界面元素*/
	private void initViews() {

		// Without an order nothing can be shown or paid. finish() does not stop this method, so
		// the return keeps the view lookups below from running.
		if(orderEntity == null){
			AppUtils.showToast(PayActivity.this, R.string.havenot_order);
			finish();
			return;
		}
		amountText = (TextView) findViewById(R.id.text_amt);
		// getOrderTotalFee is dereferenced here, after the null check above.
		amountText.setText(getString(R.string.rmb)
				+ AppUtils.formatAmount(orderEntity.getOrderTotalFee()));
		positiveButton = (Button) findViewById(R.id.btn_positive);
		positiveButton.setOnClickListener(this);

		payHintText = (TextView) findViewById(R.id.pay_hint);

		((LinearLayout) findViewById(R.id.layout_select_paytool)).setOnClickListener(this);
		payNameText = (TextView) findViewById(R.id.text_pay_name);
		infoText = (TextView) findViewById(R.id.text_info);
		fftCardNoEdit = (FFTCardEditText) findViewById(R.id.edt_fft_card_no);
		fftCardPwdEdit = (MyEditText) findViewById(R.id.edt_fft_card_pwd);
		payPwdEdit = (MyEditText) findViewById(R.id.edt_pay_pwd);
		
		// The same watcher instance listens to both password fields.
		fftCardPwdEdit.addTextChangedListener(passwordWatcher);
		payPwdEdit.addTextChangedListener(passwordWatcher);
		
		findViewById(R.id.llCoupon).setOnClickListener(this);
		couponNameText = (TextView) findViewById(R.id.tvCouponName);
		couponAmountText = (TextView) findViewById(R.id.tvCouponAmout);
		couponArrowImage = (ImageView) findViewById(R.id.ivCouponArrow);
		couponLineImage = (ImageView) findViewById(R.id.ivCouponLine);
		originalAmountText = (TextView) findViewById(R.id.tvCouponNameTitle);
		balanceNotEnoughText = (TextView) findViewById(R.id.text_bal_not_enough);
		
		poundageLayout = findViewById(R.id.ll_poundage); 
		poundageText = (TextView) findViewById(R.id.tv_poundage);
		
		discountLayout = findViewById(R.id.ll_discount);
		discountLineImage = (ImageView) findViewById(R.id.ivdiscountLine);
		discountText = (TextView) findViewById(R.id.tv_discount);
		couponLayout = findViewById(R.id.llCoupon);
		// The fee, discount and coupon rows and the pay button all start hidden, before the
		// pay-tool query is sent.
		setPoundageVisible(false);
		setDiscountVisible(false);
		setCouponVisible(false);
		positiveButton.setVisibility(View.GONE);
		// Sent last, after every view field above is assigned.
		queryPayTools(false);
	}

	/**
	* 获取相关数据
	* @return void
	*/
	private void readIntentExtras() {
		// getStringExtra returns null for a missing key, so a missing extra replaces the ""
		// starting value with null. payToolType and the card fields are overwritten again by
		// refreshPayToolView and submitPay.
		billNo = getIntent().getStringExtra("billNo");
		billMonth = getIntent().getStringExtra("billMonth");
		qryType  = getIntent().getStringExtra("qryType");
		payToolType = getIntent().getStringExtra("payToolType");
		payToolCardNo = getIntent().getStringExtra("payToolCardNo");
		bankName = getIntent().getStringExtra("bankName");
		billNoTitle = getIntent().getStringExtra("billNoTitle");
		bankCardType = getIntent().getStringExtra("bankCardType");
		insuranceFlag = getIntent().getStringExtra("insuranceFlag");
		billNoType = getIntent().getStringExtra("billNoType");
	}
	
	/**查询手续费率*/
	private void queryPoundage(){
		
		// Sends a CouponQueryRequester request for the order total, the current payToolType, the
		// buyer and the product, and CouponsLoadedCallback receives the answer. Each branch of
		// refreshPayToolView sets payToolType before it calls this, so the request carries the
		// newly chosen tool type. A null order sends nothing.
		if(orderEntity!=null){
			CouponQueryRequester loader = new CouponQueryRequester(this);
			loader.queryCoupons(orderEntity.getOrderId(),
					orderEntity.getOrderTotalFee(),
					payToolType,
					orderEntity.getBuyerId(),
					orderEntity.getProductId(),
					new CouponsLoadedCallback(this));
		}
	}

	/**判断输入框中的信息是否正确
	* @return
	*/
	final boolean validateInput() {
		// Checks only the inputs of the selected tool, in the same priority order as submitPay and
		// refreshPayToolView: bank card, stored card, typed card, then Ffb. Passwords need at
		// least 6 characters and card numbers at least 18, and only length is checked. Each
		// failure shows one long toast and returns false. Example: a 17-character card number
		// gives the card-number toast even when the password is filled.
		boolean isValid = true;
		if(selectedBankCard != null){//银行卡支付
			String pwd = payPwdEdit.getText().toString();
			if(TextUtils.isEmpty(pwd) || pwd.length() < 6){//支付密码
				Toast.makeText(PayActivity.this, R.string.please_input_six_number_password, Toast.LENGTH_LONG).show();
				isValid = false;
			}
		}else if(selectedFftCard != null){//金融点卡卡号密码
			// For a stored card the number field is hidden, but refreshPayToolView filled it with
			// the card's number, so the 18-character check applies to that stored number.
			String cardNo = fftCardNoEdit.getString();
			String pwd = fftCardPwdEdit.getText().toString();
			if(!TextUtils.isEmpty(cardNo) && cardNo.length() >= 18){//卡号正确
				if(TextUtils.isEmpty(pwd) || pwd.length() < 6){//卡密码
					Toast.makeText(PayActivity.this, R.string.please_input_six_number_password, Toast.LENGTH_LONG).show();
					isValid = false;
				}
			}else{
				Toast.makeText(PayActivity.this, R.string.please_input_fft_card_no, Toast.LENGTH_LONG).show();
				isValid = false;
			}
		}else if(fftCardSelected){//金融点卡
			String cardNo = fftCardNoEdit.getString();
			String pwd = fftCardPwdEdit.getText().toString();
			if(!TextUtils.isEmpty(cardNo) && cardNo.length() >= 18){//卡号
				if(TextUtils.isEmpty(pwd) || pwd.length() < 6){//卡密码
					Toast.makeText(PayActivity.this, R.string.please_input_six_number_password, Toast.LENGTH_LONG).show();
					isValid = false;
				}
			}else{
				Toast.makeText(PayActivity.this, R.string.please_input_fft_card_no, Toast.LENGTH_LONG).show();
				isValid = false;
			}
		}else if(selectedFfb != null){//包支付
			String pwd = payPwdEdit.getText().toString();
			if(TextUtils.isEmpty(pwd) || pwd.length() < 6){//支付密码
				Toast.makeText(PayActivity.this, R.string.please_input_six_number_password, Toast.LENGTH_LONG).show();
				isValid = false;
			}
		}else{//没有支付工具
			Toast.makeText(PayActivity.this, R.string.please_select_pay_type, Toast.LENGTH_LONG).show();
			isValid = false;
		}
		return isValid;
	}
	
	/**账单支付接口*/
	final void submitPay() {
		// Must follow a passing validateInput, as onClick ensures. It picks the tool with the same
		// priority as validateInput and fills payToolType, payToolCardNo and the password from it.
		// The bank name and card type are kept only for the bank-card case.
		String payPwd = "";
		
		if(selectedBankCard != null){//银行卡支付
			payToolType = "00";
			payToolCardNo = selectedBankCard.getCardNo();
			payPwd = payPwdEdit.getText().toString();
			bankName = selectedBankCard.getIssInsName();
			bankCardType = selectedBankCard.getCardType();
		}else if(selectedFftCard != null || fftCardSelected){//金融点卡支付
			payToolType = "02";
			payToolCardNo = fftCardNoEdit.getString();
			payPwd = fftCardPwdEdit.getText().toString();
		}else if(selectedFfb != null){//包支付
			payToolType = "01";
			payToolCardNo = selectedFfb.getAccountId();
			payPwd = payPwdEdit.getText().toString();
		}
		// "不使用优惠券" after an earlier attempt must not send that attempt's coupon.
		couponId = selectedCoupon != null ? selectedCoupon.getCouponId() : "";
		
		// The full order total is sent together with couponId, and PaySuccessCallback handles the
		// reply.
		PayWithPasswordAction action = new PayWithPasswordAction(PayActivity.this);
		action.payWithPassword(orderEntity.getOrderId(),
				payToolType,payToolCardNo,payPwd,
				orderEntity.getOrderTotalFee(),
				couponId,
				new PaySuccessCallback(PayActivity.this));
		
	}

	/**更新优惠券界面*/
	public void refreshCouponView() {
		
		// Has three states. If coupons are disabled, only the coupon row is hidden. With no
		// selected coupon, it shows the full total and a "not used" label. With a selected coupon,
		// it shows the discount row, the reduced total and the original total struck through.
		// couponEnabled is not set anywhere in this class.
		if(!couponEnabled){
			//优惠券不可用
			setCouponVisible(false);
		}else if(selectedCoupon == null){//无优惠券  不使用优惠券
			//隐藏优惠券
			setDiscountVisible(false);
			amountText.setText(getString(R.string.rmb)
					+ AppUtils.formatAmount(orderEntity.getOrderTotalFee()));
			originalAmountText.setText("");
			couponNameText.setText(getString(R.string.notuse_coupon));
			couponNameText.setTextColor(getResources().getColor(R.color.gray_text));
			couponAmountText.setText(getString(R.string.change));
			couponArrowImage.setVisibility(View.VISIBLE);
			couponLineImage.setVisibility(View.VISIBLE);
			couponNameText.setVisibility(View.VISIBLE);
		}else{//使用优惠券
			
			setDiscountVisible(true);
			
			discountText.setText(AppUtils.formatAmount(selectedCoupon.getAmount()));
			// Both values are parsed as whole-number strings. Example: total "10000" and coupon
			// "3000" give 7000. A coupon equal to or larger than the total is shown as 0, never as
			// a negative amount.
			discountedAmount =  Long.valueOf(orderEntity.getOrderTotalFee())- Long.valueOf(selectedCoupon.getAmount());
			String amt=null;
			if(discountedAmount>0) {
				//优惠后金额
				amt = String.valueOf(discountedAmount);
			}else {
				amt="0";
			}
			
			amountText.setText(getString(R.string.rmb)+ AppUtils.formatAmount(amt));
			originalAmountText.setText(getString(R.string.rmb)+ AppUtils.formatAmount(orderEntity.getOrderTotalFee()));// 加删除线
			originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
			couponNameText.setText(R.string.use_conpon);
			couponNameText.setTextColor(getResources().getColor(R.color.black_light));
			couponAmountText.setText(selectedCoupon.getCouponName());
			couponNameText.setVisibility(View.VISIBLE);
			couponArrowImage.setVisibility(View.VISIBLE);
			couponLineImage.setVisibility(View.VISIBLE);
		}
	}
	
	/**更新支付工具界面*/
	public void refreshPayToolView() {
		// Redraws the tool area from the static selection. It checks bank card, stored card, typed
		// card and Ffb in that order, so if more than one is set the earlier one wins. Each tool
		// branch sets payToolType, resets the password inputs, shows only the inputs that tool
		// needs and ends with queryPoundage. With nothing selected it shows the select-tool prompt
		// and sends no query.
		balanceNotEnoughText.setVisibility(View.GONE);
		if(selectedBankCard != null){//银行卡
			payToolType = "00";
			String cardNo = selectedBankCard.getCardNo();
			// Only the last four characters are shown. A number of four or fewer characters is
			// shown whole, so "6222001234" becomes "(1234)".
			if(cardNo.length() > 4){
				cardNo = cardNo.substring(cardNo.length() - 4,cardNo.length());
			}
			payNameText.setText(getString(R.string.use)+selectedBankCard.getIssInsName()+AppUtils.getCardTypeName(this, selectedBankCard.getCardType())+"("+cardNo+")");
			infoText.setText(getString(R.string.change));
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.VISIBLE);
			showPayHint(getString(R.string.pay_paypsd));//银行卡支付密码
			queryPoundage();
		}else if(selectedFftCard != null){//金融点卡
			payToolType = "02";
			showPayHint(getString(R.string.pay_cardpsd));//金融点卡密码
			String cardNo = selectedFftCard.getCardNo();
			if(cardNo.length() > 4){
				cardNo = cardNo.substring(cardNo.length() - 4,cardNo.length());
			}
			payNameText.setText(getString(R.string.use)+ getString(R.string.fft_vip_card) + "(" + cardNo + ")");
			infoText.setText(R.string.change);
			// The stored number is written into the hidden, disabled field because validateInput
			// and submitPay read the card number from there.
			fftCardNoEdit.setText(selectedFftCard.getCardNo());
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardNoEdit.setEnabled(false);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.VISIBLE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
			queryPoundage();
		}else if(fftCardSelected){//金融点卡
			payToolType = "02";
			showPayHint(getString(R.string.pay_cardpsd));//金融点卡密码
			payNameText.setText(getString(R.string.use)+ getString(R.string.fft_card));
			infoText.setText(R.string.change);
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.VISIBLE);
			fftCardNoEdit.setEnabled(true);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.VISIBLE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
			queryPoundage();
		}else if(selectedFfb != null){//包
			payToolType = "01";
			showPayHint(getString(R.string.pay_paypsd));//包支付密码
			payNameText.setText(getString(R.string.use)+getString(R.string.pay_bao));
			infoText.setText(getString(R.string.balance)+ getString(R.string.rmb) + AppUtils.formatAmount(selectedFfb.getBalance()));//包里余额
			
			// Compares the Ffb balance with the full order total, not a coupon-reduced amount, and
			// both must be whole-number strings. Example: a balance of 5000 against a total of
			// 8000 shows the not-enough notice. This also overwrites discountedAmount.
			discountedAmount =  Long.valueOf(orderEntity.getOrderTotalFee());
			if(Long.parseLong(selectedFfb.getBalance())<discountedAmount){
				balanceNotEnoughText.setVisibility(View.VISIBLE);
			}else{
				balanceNotEnoughText.setVisibility(View.GONE);
			}
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.VISIBLE);
			queryPoundage();
		}else{//无可用支付工具,显示"选择支付方式"
			payNameText.setText(R.string.select_pay_tool);
			infoText.setText("");
			fftCardNoEdit.setText("");
			fftCardNoEdit.setVisibility(View.GONE);
			fftCardPwdEdit.setText("");
			fftCardPwdEdit.setVisibility(View.GONE);
			payPwdEdit.setText("");
			payPwdEdit.setVisibility(View.GONE);
			showPayHint(null);
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		// Nothing is read from data. The redraw uses the static selection fields as they stand
		// when the result arrives, and a cancelled child screen changes nothing.
		if (resultCode == RESULT_OK) {
			if (requestCode == REQUEST_CODE_PAY_TOOL) {
				refreshPayToolView();
			}
			if (requestCode == REQUEST_CODE_COUPON) {
				refreshCouponView();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/* (non-Javadoc)
	 * @see com.neusoft.ebpp.controller.activity.TitleBarActivity#onClick(android.view.View)
	 */
	@Override
	public void onClick(View v) 
	{
		super.onClick(v);
		
		switch (v.getId()) 
		{
		
			case R.id.layout_select_paytool:
				// With no tool list loaded yet, the click sends the query again with true instead
				// of opening the list screen.
				if(selectedPayTool == null){
					queryPayTools(true);
				}else{
					Intent intent = new Intent(PayActivity.this,NewPayToolsListActivity.class);
					startActivityForResult(intent, PayActivity.REQUEST_CODE_PAY_TOOL);
				}
				break;
			case R.id.llCoupon:
				// Without coupons the click does nothing. With coupons but no loaded tool list, a
				// toast asks for a tool first.
				if(hasCoupons) {
					if(selectedPayTool == null) {
						AppUtils.showToast(this, R.string.ple_choose_pay_type);
						return;
					}
					Intent couponIntent = new Intent(PayActivity.this,CouponChooseActivity.class);//跳转优惠券界面
					// The cast needs couponList to be an ArrayList of Parcelable entries for the
					// extra to be built.
					couponIntent.putParcelableArrayListExtra("couponList", (ArrayList<? extends Parcelable>) couponList);
					
					startActivityForResult(couponIntent, PayActivity.REQUEST_CODE_COUPON);
				}
				break;
			case R.id.btn_positive://下一步监听
				// validateInput has already shown the reason when it returns false, so nothing
				// else is reported here.
				if(validateInput()){
					submitPay();
				}
				break;
			case R.id.bar_right://右侧按钮监听
				// Opens a help web page under the "explain" title.
				WebViewActivity.start(this, getString(R.string.explain), "http://app.billpay.example/hydra/html/supportBank.html");
				break;
				
			default:
				break;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_pay);
		
		setTitleBar(R.string.pay3,true,R.drawable.bar_right_help);
		// The order must be read before initViews, which closes the screen when it is null.
		orderEntity = (OrderEntity) getIntent().getParcelableExtra(EXTRA_ORDER_ENTITY);
		readIntentExtras();
		initViews();
	}

	/* (non-Javadoc)
	 * @see android.app.Activity#onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
	}

}
