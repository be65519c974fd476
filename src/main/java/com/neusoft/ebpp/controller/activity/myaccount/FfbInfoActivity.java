/*
 * Shows the account id and available balance of the account object held by
 * MyAccountPagerView.accountManager, and links to recharge and transfer screens. The object is
 * read once in onCreate and onResume shows its balance again, so changes made to that same object
 * while another screen was open appear on return. Recharge is started for a result with
 * REQUEST_RECHARGE, while transfer is started without one.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.FfbRechargeActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.TransferFfbActiviy;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @title 飞易付详细信息页面  
 *
 */
public class FfbInfoActivity extends TitleBarActivity {
    /**
     * Public request code for the recharge screen; onActivityResult here only passes results on to
     * the superclass.
     */
    public static final int REQUEST_RECHARGE = 607;

    private TextView accountView; // 账户信息
    private TextView balanceView; // 余额
    private Ffb ffb; // 账户实体类

    /**
     * @return void
     * @title 初始化视图
     */
    private void initViews() {
        accountView = (TextView) findViewById(R.id.text_account);
        balanceView = (TextView) findViewById(R.id.text_balance);
        ((LinearLayout) findViewById(R.id.layout_recharge)).setOnClickListener(this);
        ((LinearLayout) findViewById(R.id.layout_transfer)).setOnClickListener(this);
    }

    /**
     * @return void 
     * 
     * @title 显示余额
     */
    private void showBalance() {
        if (ffb != null) {
            accountView.setText(ffb.getAccountId());
            // Prefixes the balance with the localized currency string and formats it through
            // AppUtils.formatAmount. With no account object, both views keep their layout text.
            balanceView.setText(getString(R.string.rmb) + AppUtils.formatAmount(ffb.getAvailableBalance()));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.layout_recharge:
                startActivityForResult(new Intent(this, FfbRechargeActivity.class),
                        REQUEST_RECHARGE);
                break;

            case R.id.layout_transfer:
                Intent intent = new Intent(this, TransferFfbActiviy.class);
                startActivity(intent);
                break;
            case R.id.bar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_ffb_info);
        setTitleBar(R.string.pay_bao, true, 0);
        // Must be read before showBalance runs, since showBalance reads this field.
        ffb = MyAccountPagerView.accountManager.getFfb();
        initViews();
        showBalance();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (ffb != null) {
            balanceView.setText(getString(R.string.rmb) + AppUtils.formatAmount(ffb.getAvailableBalance()));
        }
    }

}
