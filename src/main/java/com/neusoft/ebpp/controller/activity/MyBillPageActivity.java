package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.MyBillPagerView;

/**
 * "My bills" screen: hosts the bill list page and lets it reload whenever the screen comes back,
 * since the list's reload flags are set by the payment screens.
 */
public class MyBillPageActivity extends TitleBarActivity {
    private MyBillPagerView myBillPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_mybill_page);
        setTitleBar(R.string.my_bill, true, NO_ICON);
        myBillPager = (MyBillPagerView) findViewById(R.id.mybill);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, the first time right after onCreate too, so bills
        // changed by a payment screen show without reopening it.
        myBillPager.refreshBills();
    }
}
