/*
 * Shows a fixed explanation screen. All content comes from its layout, and the title bar uses the
 * explanation string.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;

import com.neusoft.ebpp.R;

public class UtilityBillSupportActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_utility_support);

        setTitleBar(R.string.explain, true, 0);
    }

}
