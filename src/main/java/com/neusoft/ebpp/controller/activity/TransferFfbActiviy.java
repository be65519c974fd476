/*
 * Transfers an amount to another account entered by its number. The pay button runs validateInput,
 * and only when every check passes does submitTransfer send the account number, the amount and the
 * password through a Recharge request. The reply goes to TransferFfbBalanceListener, which is
 * given this activity and the amount. showSuccessDialog clears the amount and shows a dialog whose
 * button is handled by TransferFfbDialogListener. The info icon opens WebViewActivity with an
 * explanation page, and the clear icon empties the account field.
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
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.DecimalInputWatcher;
import com.neusoft.ebpp.model.action.Recharge;
import com.neusoft.ebpp.utils.AppUtils;

public class TransferFfbActiviy extends TitleBarActivity {

    private EditText accountNoEdit;
    private EditText amountEdit;
    EditText pwdEdit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transfer_bao);

        setTitleBar(R.string.transfer, true, 0);
        initViews();

    }

    /**
     * 屏幕初始化
     */
    private void initViews() {
        accountNoEdit = (EditText) findViewById(R.id.edt_no);
        ((ImageView) findViewById(R.id.img_clear)).setOnClickListener(this);
        amountEdit = (EditText) findViewById(R.id.edt_amt);
        DecimalInputWatcher decimalInputWatcher = new DecimalInputWatcher(-1,
                amountEdit);
        amountEdit.addTextChangedListener(decimalInputWatcher);

        ((ImageView) findViewById(R.id.img_info)).setOnClickListener(this);
        pwdEdit = (EditText) findViewById(R.id.edt_pwd);
        ((Button) findViewById(R.id.btn_pay)).setOnClickListener(this);
    }

    /**
     * Every check runs even after an earlier one fails, so several fields can show errors at once.
     * The last failing field takes the focus. For example, an empty account number and an empty
     * password both get errors, and the focus ends on the password field.
     */
    private boolean validateInput() {
        boolean result = true;
        String ceditAccountNo = accountNoEdit.getText().toString();
        String amountText = amountEdit.getText().toString();
        String pwd = pwdEdit.getText().toString();

        if (TextUtils.isEmpty(ceditAccountNo)) {
            accountNoEdit.setError(getString(R.string.ple_input_bao_ccount));
            accountNoEdit.requestFocus();
            result = false;
        } else if (ceditAccountNo.length() < 10) {
            accountNoEdit.setError(getString(R.string.ple_input_ten_bao));
            accountNoEdit.requestFocus();
            result = false;
        }

        //不能够转入当前登录用户自己的付付宝
        if (MyAccountPagerView.accountManager.getFfb() != null
                && ceditAccountNo.equals(MyAccountPagerView.accountManager.getFfb()
                .getAccountId())) {
            // An account number equal to the logged-in user's own account id is rejected, and the
            // error is placed on the amount field. The check is skipped when the account manager
            // returns null from getFfb.
            amountEdit.setError(getString(R.string.cant_transfer_self));
            amountEdit.requestFocus();
            result = false;
        }

        if (TextUtils.isEmpty(amountText)) {
            amountEdit.setError(getString(R.string.ple_input_amt));
            amountEdit.requestFocus();
            result = false;
        } else if (AppUtils.parseAmount(amountText) == 0) {
            amountEdit.setError(getString(R.string.input_amt));
            amountEdit.requestFocus();
            result = false;
        }

        // The password needs at least 6 characters; its content is not checked here.
        if (TextUtils.isEmpty(pwd) || pwd.length() < 6) {
            pwdEdit.setError(getString(R.string.please_input_six_number_password));
            pwdEdit.requestFocus();
            result = false;
        }

        return result;
    }

    /**
     * 提交付付宝转账请求
     */
    private void submitTransfer() {
        // The amount is parsed from the field once. The same int is sent as a string and passed to
        // the listener, so both see the same value.
        int amount = AppUtils.parseAmount(amountEdit.getText().toString());
        Recharge rechargeTask = new Recharge(this);
        rechargeTask.recharge(accountNoEdit.getText().toString(), amount + "",
                pwdEdit.getText().toString(), new TransferFfbBalanceListener(TransferFfbActiviy.this, amount));
    }

    /**
     * 显示支付成功对话框
     */
    final void showSuccessDialog() {
        AppUtils.hideKeyboard(this);
        // Only the amount is cleared; the account number and password stay in their fields.
        amountEdit.setText("");
        AlertPopupDialog dialog = new AlertPopupDialog(this);
        dialog.setTitle(R.string.lal_ffb_transfer);
        dialog.setMessage(R.string.transfer_ffb_success);
        dialog.setPositiveButton(R.string.positive,
                new TransferFfbDialogListener(this));
        dialog.showAt(amountEdit);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.btn_pay:
                // No request is sent unless validateInput returns true.
                if (validateInput()) {
                    submitTransfer();
                }
                break;
            case R.id.bar_left:
                finish();
                break;
            case R.id.img_info:
                Intent intent = new Intent(this, WebViewActivity.class);
                intent.putExtra(WebViewActivity.KEY_TITLE, getString(R.string.explain));
                intent.putExtra(WebViewActivity.KEY_URL, "http://app.payments.example/hydra/html/ffbTrafLimit.html");
                startActivity(intent);
                break;
            case R.id.img_clear:
                accountNoEdit.setText("");
                break;
        }
    }

}
