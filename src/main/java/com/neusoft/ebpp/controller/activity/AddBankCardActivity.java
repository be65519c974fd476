/*
 * Runs a two-stage bank-card binding screen: a search layout takes the card number, and a
 * scrolling form then collects holder name, ID number, mobile, SMS code and, for card type "02",
 * CVN2 and validity term. searchBankCard and queryCardBin hand results to listener objects, and
 * cardBin holds the card details that validateForm and submitBind read, so it must be set before
 * the bind button is used. A Handler posts countdownTask to drive the SMS button's countdown from
 * the countdown field, and onDestroy removes that task. The edit-number button returns to the
 * search layout and clears every form field, every error and cardBin.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.BankCardEditText;
import com.neusoft.ebpp.model.action.BankCardCheckRequester;
import com.neusoft.ebpp.model.action.BankCardVerify;
import com.neusoft.ebpp.model.action.PaymentRequester;
import com.neusoft.ebpp.model.action.SmsRequest;
import com.neusoft.ebpp.model.entity.CardBinEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class AddBankCardActivity extends TitleBarActivity {

    // 绑定银行卡按钮
    private Button bindButton;
    // 同意协议复选框
    CheckBox agreeCheckBox;
    // 快捷支付协议文本
    private TextView agreementText;
    // 发送验证码按钮
    TextView valCodeButton;
    /**
     * The form container; the edit-number handler hides it and shows layoutSearch again.
     */
    ScrollView scrollCard;
    LinearLayout layoutCvn2;
    BankCardEditText edtCardNumber;
    TextView cardNameText;
    TextView cardTypeText;
    TextView cardNumberText;

    // 开户姓名
    EditText etHolderName;
    // 身份证号码
    private EditText etIdCard;
    // 手机号
    private EditText etMobile;
    // 验证码
    private EditText etValCode;
    // 银行卡信息
    CardBinEntity cardBin;
    // 支持的卡类型
    String supportBankCardType;

    private EditText etCvn2;
    private EditText etValidityTerm;

    /** 控制验证码按钮的读秒 */
    int countdown = 60;
    /**
     * Created on the first startCountdown call and kept for later ones, so onDestroy finds it null
     * if no countdown ever started.
     */
    Handler handler;
    // 验证码倒计时任务
    Runnable countdownTask = new SendCodeCountdownTask(this);

    /**
     * Must run after setContentView because every field here comes from findViewById. The
     * agreement checkbox starts checked, and CheckedErrorClearListener is attached after
     * setChecked, so that initial state does not reach the listener.
     */
    private void initViews() {
        // 银行卡验证卡布局管控
        layoutSearch = (LinearLayout) findViewById(R.id.layout_search);
        scrollCard = (ScrollView) findViewById(R.id.scroll_card);
        layoutCvn2 = (LinearLayout) findViewById(R.id.layout_cvn2);

        Button btnSearch = (Button) findViewById(R.id.btn_search);
        btnSearch.setOnClickListener(this);

        // 银行卡验证界面控件
        edtCardNumber = (BankCardEditText) findViewById(R.id.edt_card_number);
        cardNameText = (TextView) findViewById(R.id.text_cardname);
        cardTypeText = (TextView) findViewById(R.id.text_card_type);
        cardNumberText = (TextView) findViewById(R.id.text_card_number);

        Button buttonEditNumber = (Button) findViewById(R.id.btn_edt_number);
        buttonEditNumber.setOnClickListener(this);

        // 绑定界面控件
        etHolderName = (EditText) findViewById(R.id.edt_account_holder_name);
        etHolderName.addTextChangedListener(new AddBankCardNameWatcher(this));

        etIdCard = (EditText) findViewById(R.id.edt_idcard);
        etMobile = (EditText) findViewById(R.id.edt_mobile);
        etValCode = (EditText) findViewById(R.id.edt_valcode);
        etCvn2 = (EditText) findViewById(R.id.edt_cvn2);
        etValidityTerm = (EditText) findViewById(R.id.edt_validity_term);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_agree);

        valCodeButton = (TextView) findViewById(R.id.btn_valcode);
        valCodeButton.setOnClickListener(this);

        agreementText = (TextView) findViewById(R.id.tvAgreement);
        agreementText.setOnClickListener(this);
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        bindButton = (Button) findViewById(R.id.btn_bind);
        bindButton.setOnClickListener(this);
        agreeCheckBox.setChecked(true);
        agreeCheckBox.setOnCheckedChangeListener(new CheckedErrorClearListener(this));
    }

    /**
     * Sends card type from cardBin, the card number from the custom field, the typed form values
     * and BankCardBindListener for the reply; cardBin must be non-null here.
     */
    private void submitBind() {
        PaymentRequester mPaymentRequester = new PaymentRequester(this);
        mPaymentRequester.requestPayment(cardBin.getCardType(), edtCardNumber.getString(), etHolderName.getText().toString(),
                etMobile.getText().toString(), etValCode.getText().toString(), etIdCard.getText().toString(), etValidityTerm
                        .getText().toString(), etCvn2.getText().toString(), new BankCardBindListener(this));
    }

    /**
     * The agreement check and the field checks are kept apart so that an unchecked box and a bad
     * field can both be flagged at once. Among name, mobile, ID and code, only the first failure
     * is marked. Example: box unchecked and name empty gives errors on both, and flag becomes
     * false.
     */
    private boolean validateForm() {
        boolean result = false;
        boolean flag = true;

        String holderName = etHolderName.getText().toString();
        String idCard = etIdCard.getText().toString();
        String mobile = etMobile.getText().toString();
        String valCode = etValCode.getText().toString();
        String mCvn2 = etCvn2.getText().toString();
        String mValidityTerm = etValidityTerm.getText().toString();

        if (!agreeCheckBox.isChecked()) {
            agreeCheckBox.setError("");
            flag = false;
        }
        if (TextUtils.isEmpty(holderName)) {
            etHolderName.setError(getString(R.string.please_input_card_holder_username));
            etHolderName.requestFocus();
            flag = false;
        } else if (!AppUtils.isValidPhone(mobile)) {
            etMobile.setError(getString(R.string.error_phone));
            etMobile.requestFocus();
            flag = false;
        } else if (!AppUtils.isValidIdCard(idCard)) {
            etIdCard.setError(getString(R.string.input_idcard));
            etIdCard.requestFocus();
            flag = false;
        } else if (TextUtils.isEmpty(valCode) || valCode.length() < 6) {
            etValCode.setError(getString(R.string.valcode_rule));
            etValCode.requestFocus();
            flag = false;
        }

        // For card type "02", CVN2 needs at least 3 characters and the validity term at least 4. A
        // failure here leaves result false whatever flag holds, and only the final else copies
        // flag into result. Other card types skip these fields and return flag directly.
        if (cardBin.getCardType().equals("02")) {
            if (TextUtils.isEmpty(mCvn2)) {
                etCvn2.setError(getString(R.string.please_input_cvn2));
                etCvn2.requestLayout();
            } else if (mCvn2.length() < 3) {
                etCvn2.setError(getString(R.string.cvn2_format_error));
                etCvn2.requestLayout();
            } else if (TextUtils.isEmpty(mValidityTerm)) {
                etValidityTerm.setError(getString(R.string.please_input_valitidyterm));
                etValidityTerm.requestFocus();
            } else if (mValidityTerm.length() < 4) {
                etValidityTerm.setError(getString(R.string.valitidyterm_format_error));
                etValidityTerm.requestFocus();
            } else {
                result = flag;
            }
        } else {
            result = flag;
        }

        return result;
    }

    /**
     * Checks the number locally with isValidBankCardNumber before any request. A valid number goes
     * to BankCardVerify with CardBinQueryListener; an invalid one only gets an error on the field.
     */
    final void queryCardBin() {
        String cardNumber = edtCardNumber.getString();
        if (AppUtils.isValidBankCardNumber(cardNumber)) {
            BankCardVerify request = new BankCardVerify(this);
            request.verifyBankCard(cardNumber, new CardBinQueryListener(this));
        } else {
            edtCardNumber.setError(getString(R.string.please_input_correct_bank_card));
        }
    }

    /**
     * The code request is sent only when the mobile passes isValidPhone, using the "bindBankCard"
     * type and an empty third argument; SubmitFailListener receives the result. This method does
     * not start the countdown itself.
     */
    private void sendBindValCode() {
        String mobile = etMobile.getText().toString();
        if (AppUtils.isValidPhone(mobile)) {
            SmsRequest mSmsRequest = new SmsRequest(this);
            mSmsRequest.sendSms("bindBankCard", mobile, "", new SubmitFailListener(this));
        } else {
            etMobile.setError(getString(R.string.error_phone));
            etMobile.requestFocus();
        }
    }

    /**
     * Each call resets the counter to 60 and posts the task at once on the reused handler.
     */
    final void startCountdown() {
        if (handler == null) {
            handler = new Handler();
        }
        countdown = 60;
        handler.post(countdownTask);
    }

    String cardNumber;
    LinearLayout layoutSearch;

    /**
     * Passes true to checkBankCard, and BankCardCheckListener handles the reply.
     */
    private void searchBankCard() {
        BankCardCheckRequester mRequest = new BankCardCheckRequester(this);
        mRequest.checkBankCard(true, new BankCardCheckListener(
                this));
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {

            case R.id.btn_search:
                searchBankCard();
                break;

            // Resets the form to an empty state so that a new card starts clean; clearing cardBin
            // means binding cannot go ahead until a new card lookup sets it again.
            case R.id.btn_edt_number:
                scrollCard.setVisibility(View.GONE);
                layoutSearch.setVisibility(View.VISIBLE);
                etHolderName.setText("");
                etIdCard.setText("");
                etMobile.setText("");
                etValCode.setText("");
                etCvn2.setText("");
                etValidityTerm.setText("");

                etHolderName.setError(null);
                etIdCard.setError(null);
                etMobile.setError(null);
                etValCode.setError(null);
                etCvn2.setError(null);
                etValidityTerm.setError(null);
                cardBin = null;
                break;
            case R.id.btn_valcode:
                sendBindValCode();
                break;
            case R.id.btn_bind:
                // Binding is sent only after the whole form passes validation.
                if (validateForm()) {
                    submitBind();
                }
                break;
            // Opens the agreement page in WebViewActivity through "title" and "url" extras.
            case R.id.tvAgreement:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra("title", getString(R.string.quick_payment_agreement1));
                intent.putExtra("url", "http://app.billpay.example/hydra/html/quickPayProtocol.html");
                this.startActivity(intent);
                break;
            case R.id.img_info:
                Intent intent3 = new Intent(this, WebViewActivity.class);
                intent3.putExtra("title", getString(R.string.quick_payment_agreement1));
                intent3.putExtra("url", "http://app.billpay.example/hydra/html/quickPayProtocol.html");
                this.startActivity(intent3);
                break;
            case R.id.bar_left:
                finish();
                break;
            // The help icon on the right of the title bar, set in onCreate's setTitleBar call,
            // opens the supported-bank page.
            case R.id.bar_right:
                WebViewActivity.start(this, getString(R.string.explain), "http://app.billpay.example/hydra/html/supportBank.html");
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_add_bank_card);
        setTitleBar(R.string.bind_bank_card, true, R.drawable.bar_right_help);

        // Null when the launching intent has no such extra.
        supportBankCardType = getIntent().getStringExtra("supportBankCardType");

        initViews();

        // Opens the soft keyboard on the card-number field after a 300 ms delay.
        AppUtils.showSoftInputDelayed(edtCardNumber, 300L);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

        // Removes any pending countdown tick so countdownTask does not run after the activity is
        // destroyed.
        if (handler != null) {
            handler.removeCallbacks(countdownTask);
        }
    }
}
