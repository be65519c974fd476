/*
 * Lets the user enter a VIP card number and submits it once it passes a length check. A bind tap
 * validates the input first, and only valid input reaches QueryRequester, whose response goes to
 * BindVipCardHandler.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.model.action.QueryRequester;

/**
 * 绑定VIP卡
 */
public class BindVIPCardActivity extends TitleBarActivity {
    /* VIP卡号 */
    private FFTCardEditText cardNumberInput;

    private void initViews() {
        cardNumberInput = (FFTCardEditText) findViewById(R.id.edt_card_number);
        ((Button) findViewById(R.id.btn_bind)).setOnClickListener(this);
    }

    /**
     * Input that is empty or shorter than 18 characters fails; the field shows an error and takes
     * focus. Longer input passes with no further checks.
     */
    private boolean validateInput() {
        boolean valid = true;
        String cardNumber = cardNumberInput.getString();
        if (TextUtils.isEmpty(cardNumber) || cardNumber.length() < 18) {
            valid = false;
            cardNumberInput.setError(getString(R.string.please_input_fft_card_no));
            cardNumberInput.requestFocus();
        }
        return valid;
    }

    private void bindCard() {
        String cardNumber = cardNumberInput.getString();
        // Reads the number again rather than reusing the validated value, so it uses whatever
        // getString returns at this point.
        new QueryRequester(this).queryRecord(cardNumber, new BindVipCardHandler(this));
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.btn_bind:
                if (validateInput()) {
                    bindCard();
                }
                break;
            case R.id.bar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bind_vip_card);
        setTitleBar(R.string.add_usage_vip_card, true, 0);
        initViews();
    }
}
