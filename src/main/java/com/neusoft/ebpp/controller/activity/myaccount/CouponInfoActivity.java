/*
 * Shows the details of one coupon passed in the launching intent under "CouponEntity". onCreate
 * binds the views first and then fills them, so showCoupon can rely on them being set. With no
 * coupon in the intent, the views keep their layout text. The use button returns RESULT_OK and
 * switches the main screen to its first page.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.MainActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.model.entity.CouponEntity;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @title 优惠卷详情Activity
 */
public class CouponInfoActivity extends TitleBarActivity implements
        View.OnClickListener {
    private TextView amountLimitView; // 起用限额
    private TextView useLimitView; // 使用限制
    private TextView couponNameView; // 优惠卷名字
    private TextView dateView; // 日期
    private TextView couponAmountView; // 优惠卷金额
    private CouponEntity coupon; // 优惠卷实体类
    private Button useButton; // 使用按钮

    /**
     * @return void
     * @title 初始化视图
     */
    private void initViews() {
        setTitleBar(R.string.coupon, true, 0);
        useButton = (Button) findViewById(R.id.btnUse);
        useButton.setOnClickListener(this);
        amountLimitView = (TextView) findViewById(R.id.tvAmountAstrict);
        useLimitView = (TextView) findViewById(R.id.tvUseAstrict);
        couponNameView = (TextView) findViewById(R.id.tvCouponName);
        dateView = (TextView) findViewById(R.id.tvDate);
        couponAmountView = (TextView) findViewById(R.id.tvCouponAmount);
    }

    /**
     * @return void
     * @title 显示优惠卷
     */
    private void showCoupon() {
        // The fields are filled only when this extra is present.
        coupon = (CouponEntity) getIntent().getParcelableExtra(
                "CouponEntity");
        if (coupon != null) {
            couponNameView.setText(coupon.getCouponName());
            // Joins the start and end dates with the localized "to" string, with a space on each
            // side.
            dateView.setText(coupon.getStartDate() + " " + getString(R.string.to)
                    + " " + coupon.getEndDate());
            // Drops the last two characters, e.g. "5000" shows as "50". An amount shorter than two
            // characters shows as empty.
            couponAmountView.setText(coupon.getAmount().substring(0,
                    Math.max(0, coupon.getAmount().length() - 2)));
            // Formats the minimum spend through AppUtils.formatAmount and places it in the
            // amount_astrict format string.
            amountLimitView.setText(String.format(
                    getString(R.string.amount_astrict),
                    AppUtils.formatAmount(coupon.getNeedAmount())));
            useLimitView.setText(coupon.getDescription());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnUse:
                // The result is set before finish so the caller receives RESULT_OK.
                // MainActivity.selectPage(0) then switches the main screen's page.
                setResult(RESULT_OK);
                finish();
                MainActivity.selectPage(0);
                break;
            case R.id.bar_left:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_coupon_info);
        initViews();
        showCoupon();
    }

}
