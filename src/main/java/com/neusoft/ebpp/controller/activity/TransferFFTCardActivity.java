/*
 * Collects a receiving card, a paying card, an amount and a card password, checks them, and
 * submits a card-to-card transfer through Transfer. Card numbers can be typed or picked from the
 * account manager's cached card list; if that list is empty, the cards are fetched first through
 * PayToolRequest. Validation depends on receiverVip, which starts false and blocks submission
 * while it is false. checkReceiverVip sends the receiving number to VipCheckAction, and
 * showSuccess shows the confirmation popup anchored at the amount box.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.DecimalInputWatcher;
import com.neusoft.ebpp.customize.SimpleWheelPopup;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.action.Transfer;
import com.neusoft.ebpp.model.action.VipCheckAction;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class TransferFFTCardActivity extends TitleBarActivity {

    FFTCardEditText receiverCard;// 收款账号
    FFTCardEditText payCard;// 付款账号
    EditText amountEdit;// 转账金额
    EditText passwordEdit;// 卡密码
    private ImageView receiverListIcon;
    private ImageView payListIcon;
    /**
     * Created lazily by loadCards and reused.
     */
    private PayToolRequest cardQueryLoader;
    /**
     * Starts false, so validateInput fails until something sets it to true.
     */
    boolean receiverVip = false;// 收款卡是否为会员卡，默认否

    /***
     * 描述：显示收款 付款账号的下拉框
     * 
     * @param editText 卡号输入框
     */
    void showCardPicker(FFTCardEditText editText) {
        // Cards come from the static account manager, and their numbers fill the wheel in list
        // order.
        List<FftCard> cards = MyAccountPagerView.accountManager.getFftCards();
        String[] items = new String[cards.size()];
        int index = 0;
        for (int i = 0; i < items.length; i++) {
            items[i] = cards.get(i).getCardNo();
            // The wheel starts on the card that matches the box text, or on the first card if none
            // matches; for example, with the second card typed in, index is 1.
            if (TextUtils.equals(editText.getString(), items[i])) {
                index = i;
            }
        }
        SimpleWheelPopup popup = new SimpleWheelPopup(this, items, index);
        // Both listeners hold the popup, and the confirm listener also gets the target box.
        popup.setPositiveButton(R.string.positive, new FFTCardConfirmListener(this, editText, popup));
        popup.setNegativeButton(R.string.negative, new FFTCardCancelListener(this, popup));
        popup.show(editText);
    }

    /**
     * 描述：查询卡列表
     * 
     * @param editText
     *            FFTCardEditText
     */
    private void loadCards(FFTCardEditText editText) {
        if (null == cardQueryLoader) {
            cardQueryLoader = new PayToolRequest(TransferFFTCardActivity.this);
        }
        // The loader is reused, and FFTCardToolListener is told which box asked.
        cardQueryLoader.queryPayTool("", "", "", true, new FFTCardToolListener(this, editText));
    }

    /**
     * 
     * 描述:初始化界面 Void
     */
    private void initViews() {
        receiverCard = (FFTCardEditText) findViewById(R.id.etReceiverCard);
        // Only the receiving box gets a watcher; the paying box has none.
        receiverCard.addTextChangedListener(new FFTCardTextWatcher(this));
        payCard = (FFTCardEditText) findViewById(R.id.etPayCard);
        amountEdit = (EditText) findViewById(R.id.edt_amt);
        DecimalInputWatcher amountWatcher = new DecimalInputWatcher(-1, amountEdit);
        amountEdit.addTextChangedListener(amountWatcher);
        passwordEdit = (EditText) findViewById(R.id.edt_password);
        ImageView imgInfo = (ImageView) findViewById(R.id.img_info);
        imgInfo.setOnClickListener(this);
        Button btnConfirm = (Button) findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);
        receiverListIcon = (ImageView) findViewById(R.id.ivCardListRe);
        receiverListIcon.setOnClickListener(this);
        payListIcon = (ImageView) findViewById(R.id.ivCardListPay);
        payListIcon.setOnClickListener(this);
    }

    /***
     * 描述：检验输入框的数据是否正确
     * 
     * @return boolean
     */
    private boolean validateInput() {
        // All checks run even after a failure, so several fields can show errors and the last
        // failing one ends up with focus.
        boolean ret = true;
        String receiver = receiverCard.getString();// 收款账号
        String pay = payCard.getString();// 付款账号
        String amount = amountEdit.getText().toString();// 转账金额
        String password = passwordEdit.getText().toString();// 卡密码
        // The card-type check comes first, so a later receiving-number error on the same box
        // replaces its message.
        if (!receiverVip) {// 收款卡不是会员卡
            receiverCard.setError(getString(R.string.receiver_card_is_vip));
            receiverCard.requestFocus();
            ret = false;
        }
        // Both numbers need at least 18 characters. The paying card is checked only when the
        // receiving one passed, and equal numbers are refused.
        if (TextUtils.isEmpty(receiver) || receiver.length() < 18) {
            receiverCard.setError(getString(R.string.please_input_fft_card_no));
            receiverCard.requestFocus();
            ret = false;
        } else if (TextUtils.isEmpty(pay) || pay.length() < 18) {
            payCard.setError(getString(R.string.please_input_fft_card_no));
            payCard.requestFocus();
            ret = false;
        } else {
            if (receiver.equals(pay)) {
                payCard.setError(getString(R.string.pay_card_catnot_receiver_card));
                payCard.requestFocus();
                ret = false;
            }
        }
        // Amounts that are zero, empty or above 5000 are rejected, in that order. For example,
        // "0.00" parses to 0.0 and fails, "5000" passes, and "5000.01" fails.
        if (!TextUtils.isEmpty(amount) && Double.parseDouble(amount) == 0.0) { // 金额等于0
            amountEdit.setError(getString(R.string.input_amt));
            amountEdit.requestFocus();
            ret = false;
        } else if (TextUtils.isEmpty(amount)) {// 金额为空
            amountEdit.setError(getString(R.string.ple_input_amt));
            amountEdit.requestFocus();
            ret = false;
        } else if (Double.parseDouble(amount) > 5000.0) {// 当转账金额大于5000时
            amountEdit.setError(getString(R.string.amt_limit_notice)); // 提醒用户
            amountEdit.requestFocus();
            ret = false;
        }
        // The password needs at least six characters.
        if (TextUtils.isEmpty(password) || password.length() < 6) {
            passwordEdit.setError(getString(R.string.please_input_six_card_password));
            passwordEdit.requestFocus();
            ret = false;
        }
        return ret;
    }

    /**
     * 描述：转账 void
     */
    private void transfer() {
        Transfer transfer = new Transfer(this);
        // The amount text goes through AppUtils.amountToFen and is sent as the decimal string of
        // the resulting int.
        int amt = AppUtils.amountToFen(amountEdit.getText().toString());
        transfer.transfer(receiverCard.getString(), payCard.getString(), amt + "", passwordEdit.getText().toString(), new TransferSuccessListener(
                TransferFFTCardActivity.this));
    }

    /**
     * 描述：弹出是否成功的提示框 void
     */
    final void showSuccess() {
        AlertPopupDialog alertDialog = new AlertPopupDialog(this);
        alertDialog.setTitle(R.string.balance_transfer);
        alertDialog.setMessage(R.string.transfer_success);
        alertDialog.setPositiveButton(R.string.positive, new TransferDialogListener(
                TransferFFTCardActivity.this));
        // The popup is anchored at the amount box, and TransferDialogListener handles its button.
        alertDialog.showAt(amountEdit);
    }

    /**
     * 描述：判断收款账号是不是会员卡 void
     */
    final void checkReceiverVip() {
        String receiver = receiverCard.getString();
        // This only sends the current receiving number; the reply goes to
        // ReceiverVipCheckListener.
        VipCheckAction checkAction = new VipCheckAction(TransferFFTCardActivity.this);
        checkAction.checkVip(receiver, new ReceiverVipCheckListener(TransferFFTCardActivity.this));
    }

    @Override
    public void onClick(View v) {
        // Base handling runs first, then the cached card list is read once for both picker cases.
        super.onClick(v);
        List<FftCard> cards = MyAccountPagerView.accountManager.getFftCards();
        switch (v.getId()) {
            case R.id.bar_left:
                finish();
                break;
            case R.id.ivCardListRe:// 选择收款账号
                AppUtils.hideSoftInput(this);
                // An empty or missing cache triggers a card query for that box instead of opening
                // the picker.
                if (null == cards || cards.isEmpty()) {// 直接查询一次
                    loadCards(receiverCard);
                } else {
                    showCardPicker(receiverCard);
                }
                break;
            case R.id.ivCardListPay:// 选择付款账号
                AppUtils.hideSoftInput(this);
                if (null == cards || cards.isEmpty()) {// 直接查询一次
                    loadCards(payCard);
                } else {
                    showCardPicker(payCard);
                }
                break;
            case R.id.btn_confirm:// 提交
                // The transfer is submitted only when every check passed.
                if (validateInput()) {
                    transfer();
                }
                break;
            case R.id.img_info:
                // Opens the explanation page in WebViewActivity, passing the title and the address
                // as extras.
                Intent intent = new Intent(TransferFFTCardActivity.this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.explain));
                intent.putExtra("url", "http://app.example/hydra/html/cardTxnLimit.html");
                startActivity(intent);
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transfer_card);
        setTitleBar(R.string.balance_transfer, true, 0);
        initViews();
    }

}
