/*
 * Runs the form for paying off a credit card. The user's real name is filled from preferences, the
 * card number is looked up by BIN to find the issuing bank, and the form collects the amount, the
 * agreement checkbox and an optional repayment day. Listener classes in the same package call back
 * into queryCardBin, validateForm, checkAmount and showBankInfo, and share the cardBin and riText
 * fields. Of all the methods, only validateForm enables the pay button; the others only disable it
 * or change visibility. A valid form passes the card number, the amount converted by
 * AppUtils.toFen, the issuer code and the repayment day to PayFlowController.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.controller.views.BankCardEditText;
import com.neusoft.ebpp.customize.StringTextWatcher;
import com.neusoft.ebpp.model.action.CreditCardBinQuery;
import com.neusoft.ebpp.model.entity.CreditCardBinEntity;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

public class CreditCardFormActivity extends TitleBarActivity
{
    private Button payButton;
    
    private View riLayout;
    
    private TextView nameText;
    
    private EditText amountEdit;
    
    private TextView bankNameText;
    
    /**
     * Package-visible so RiDialogClickListener can write the chosen repayment day into it; an
     * empty text means no day was chosen.
     */
    TextView riText;
    
    private CheckBox checkBox;
    
    private BankCardEditText cardNoEdit;
    
    private CreditCardBinQuery binQuery;
    
    /**
     * Holds the result of the last successful BIN lookup and is set by BinQueryCallback. Every
     * queryCardBin resets it to null, so a bank found for an earlier number cannot pass
     * validateForm.
     */
    CreditCardBinEntity cardBin;
    
    private TextView agreementText;
    
    /**
     * Starts hidden in setupListeners and becomes visible only when showBankInfo receives a lookup
     * result.
     */
    View bankLayout;
    
    private ImageView bankIcon;
    
    private ImageView bankLine;
    
    /**
     * Items for the repayment day dialog. Index 0 is the no-choice label and indexes 1 to 28 are
     * the day numbers.
     */
    private String[] dateItems;
    
    /**
     * bindViews must run before setupListeners, because setupListeners reads nameText, bankLayout,
     * amountEdit and cardNoEdit, which bindViews assigns.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_creditcardform);
        bindViews();
        setTitleBar(R.string.cc_title, true, R.drawable.bar_right_help);
        setupListeners();
        initDateItems();
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only request code 702 with RESULT_OK closes this form; any other result leaves it open.
        if (resultCode == RESULT_OK && requestCode == 702)
        {
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    
    // 供同包监听类调用
    static void showBankInfo(CreditCardFormActivity activity, CreditCardBinEntity entity, boolean verbose)
    {
        // Static bridge that lets the listener classes reach the private instance method.
        activity.showBankInfo(entity, verbose);
    }
    
    /**
     * 显示或隐藏发卡行信息
     */
    private void showBankInfo(CreditCardBinEntity entity, boolean verbose)
    {
        // With no entity, the bank row and its divider are hidden, and the toast appears only when
        // verbose is true; BinQueryCallback passes true for a failed lookup.
        if (null == entity)
        {
            if (verbose)
            {
                AppUtils.showToast(this, R.string.hint_cc_error_nocardinfo);
            }
            bankLayout.setVisibility(View.GONE);
            bankLine.setVisibility(View.GONE);
        }
        else
        {
            bankLayout.setVisibility(View.VISIBLE);
            bankLine.setVisibility(View.VISIBLE);
            bankNameText.setText(entity.getIssueName());
            // The logo resource comes from CardTypeHelper and is keyed by the issuer code.
            bankIcon.setImageResource(CardTypeHelper.getBankLogoByCode(entity.getIssueCode()));
        }
    }
    
    // 供同包监听类调用
    static boolean checkAmount(CreditCardFormActivity activity, String amtString)
    {
        return activity.checkAmount(amtString);
    }
    
    /**
     * 检查金额是否合法
     */
    private boolean checkAmount(String amtString)
    {
        // Returns true for an amount from 1 to 2000 inclusive. A successful check does not enable
        // pay itself, so callers follow it with validateForm.
        double amount = 0;
        try
        {
            // An empty argument makes the method parse the field text instead. For example, "50"
            // parses to 50, while "abc" throws and is caught below.
            if (TextUtils.isEmpty(amtString))
            {
                amount = Double.parseDouble(amountEdit.getText().toString());
            }
            else
            {
                amount = Double.parseDouble(amtString);
            }
        }
        catch (Exception e)
        {
            // Text that does not parse, including an empty field, clears the field and disables
            // pay without setting an error on it.
            amountEdit.setText("");
            setPayEnabled(false);
            return false;
        }
        // The emptiness test always reads the field, even when a string was passed in. Example:
        // 0.5 and 2000.01 fail with the range error, while 1 and 2000 pass.
        if (TextUtils.isEmpty(amountEdit.getText().toString()) || (amount < 1) || (amount > 2000))
        {
            amountEdit.setError(getString(R.string.hint_cc_amt_range));
            setPayEnabled(false);
            return false;
        }
        return true;
    }
    
    private void setPayEnabled(boolean flag)
    {
        payButton.setEnabled(flag);
    }
    
    /**
     * 绑定控件
     */
    private void bindViews()
    {
        // riLayout, payButton and agreementText send their clicks to this activity's onClick,
        // which switches on the view id.
        bankLayout = findViewById(R.id.layout_bank);
        riLayout = findViewById(R.id.layout_ri);
        riLayout.setOnClickListener(this);
        nameText = (TextView)findViewById(R.id.creditcard_name);
        cardNoEdit = (BankCardEditText)findViewById(R.id.creditcard_cardno);
        bankNameText = (TextView)findViewById(R.id.creditcard_bank_name);
        amountEdit = (EditText)findViewById(R.id.creditcard_amt);
        riText = (TextView)findViewById(R.id.creditcard_ri);
        bankIcon = (ImageView)findViewById(R.id.creditcard_bank_icon);
        bankLine = (ImageView)findViewById(R.id.creditcard_bank_line);
        
        checkBox = (CheckBox)findViewById(R.id.creditcard_checkbox);
        checkBox.setOnCheckedChangeListener(new CardCheckedListener(this));
        
        payButton = (Button)findViewById(R.id.btn_pay);
        payButton.setOnClickListener(this);
        
        agreementText = (TextView)findViewById(R.id.creditcard_agreement);
        agreementText.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); // 下划线
        agreementText.getPaint().setAntiAlias(true);// 抗锯齿
        agreementText.setOnClickListener(this);
    }
    
    private void setupListeners()
    {
        // If the "realname" preference is empty, validateForm keeps pay disabled and shows an
        // error on the name.
        String realName = AppPreferences.getInstance().getStringValue(this, "realname");
        nameText.setText(realName);
        // The bank row stays hidden until a BIN lookup succeeds.
        bankLayout.setVisibility(View.GONE);
        
        // 金额监听
        amountEdit.addTextChangedListener(new StringTextWatcher(new AmountTextListener(this)));
        
        amountEdit.setOnEditorActionListener(new AmountEditorActionListener(this));
        
        // 卡号失焦监听
        cardNoEdit.setOnFocusChangeListener(new CardNoFocusListener(this));
        
        // 软键盘回车监听
        cardNoEdit.setOnEditorActionListener(new CardNoEditorActionListener(this));
        
        // 卡号输入监听
        cardNoEdit.addTextChangedListener(new CardNoTextWatcher(this));
    }
    
    /**
     * Starts a BIN lookup for the current card number, and BinQueryCallback applies the result.
     */
    final void queryCardBin()
    {
        cardBin = null;
        // cardBin is cleared before this length check, so a number that is too short also drops
        // the previous bank. Example: a 13-digit number only shows the length error, while a
        // 14-digit one is queried.
        if (!TextUtils.isEmpty(cardNoEdit.getString())
            && (14 <= cardNoEdit.getString().length()))
        {
            // The query object is created on first use and reused for every later lookup.
            if (null == binQuery)
            {
                binQuery = new CreditCardBinQuery(this);
            }
            binQuery.queryCreditCardBin(cardNoEdit.getString(), new BinQueryCallback(this));
        }
        else
        {
            cardNoEdit.setError(getString(R.string.hint_cc_error_wrong_cardlength));
        }
    }
    
    private void initDateItems()
    {
        // 29 slots: slot 0 holds the no-choice label and slots 1 to 28 hold "1" to "28", so a
        // dialog row index equals its day number.
        dateItems = new String[29];
        dateItems[0] = getString(R.string.no_choice);
        for (int i = 1; i < dateItems.length; i++)
        {
            dateItems[i] = String.valueOf(i);
        }
    }
    
    private void showDateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.cc_date);
        // RiDialogClickListener writes the picked row into riText.
        builder.setItems(dateItems, new RiDialogClickListener(this));
        builder.create().show();
    }
    
    /**
     * Checks the name, then the card number, then the looked-up BIN, the amount and the agreement
     * box. The first failure disables pay and makes the method return false; only a fully valid
     * form enables pay and returns true. The repayment day is never checked.
     */
    final boolean validateForm()
    {
        // 还款日 为非必填
        if (TextUtils.isEmpty(nameText.getText().toString()))
        {
            nameText.setError(getString(R.string.hint_cc_norealname));
            setPayEnabled(false);
        }
        else if (TextUtils.isEmpty(cardNoEdit.getString()))
        {
            cardNoEdit.setError(getString(R.string.input_cardnumber));
            setPayEnabled(false);
        }
        else if (null != cardBin && !TextUtils.isEmpty(cardBin.getCardBinId()))
        {
            // Passing the field text means an empty field takes checkAmount's parse-failure path,
            // which clears the field.
            if (checkAmount(amountEdit.getText().toString()))
            {
                if (!checkBox.isChecked())
                {
                    // This toast appears on every validation while the box is unchecked, including
                    // each amount change.
                    AppUtils.showToast(this, R.string.hint_cc_checkbox);
                    setPayEnabled(false);
                }
                else
                {
                    setPayEnabled(true);
                    return true;
                }
            }
        }
        else
        {
            // Reached when the card number has no successful lookup; pay is disabled without any
            // message.
            setPayEnabled(false);
        }
        return false;
    }
    
    @Override
    public void onClick(View v)
    {
        // The base class sees every click first, then the view id selects the action.
        super.onClick(v);
        switch (v.getId())
        {
            case R.id.layout_ri:
                // 还款日
                showDateDialog();
                break;
            case R.id.btn_pay:
                // Validation runs again on press, so the request is not sent for a form that has
                // changed since the button was enabled.
                if (validateForm())
                {
                    // cardBin is non-null here because validateForm returned true. The repayment
                    // day is the trimmed riText, which is empty when no day was chosen.
                    new PayFlowController(this).queryByAccount(cardNoEdit.getString(),
                        AppUtils.toFen(amountEdit.getText().toString()) + "",
                        cardBin.getIssueCode(),
                        riText.getText().toString().trim());
                }
                break;
            case R.id.creditcard_agreement:
                // 协议
                WebViewActivity.start(this,
                    getString(R.string.cc_agreement),
                    "http://app.billpay.example/hydra/html/payOffProtocol.html");
                break;
            // bar_right is the help icon that setTitleBar places in onCreate.
            case R.id.bar_right:
                // Help
                WebViewActivity.start(this,
                    getString(R.string.hint_cc_question),
                    "http://app.billpay.example/hydra/html/payOffCreditCard.html");
                break;
            default:
                break;
        }
    }
}
