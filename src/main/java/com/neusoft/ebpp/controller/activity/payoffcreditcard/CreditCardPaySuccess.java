/*
 * Shows the payment success screen. Back, the title bar's left button and the finish button all
 * lead to returnToList, which closes this screen and opens CreditcardListActivity.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;

public class CreditCardPaySuccess extends TitleBarActivity
{
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_creditcard_paysuccess);
        setTitleBar(R.string.cc_title, true, 0);
        findViewById(R.id.credit_finish).setOnClickListener(new FinishClickListener(this));
    }
    
    @Override
    public void onBackPressed()
    {
        returnToList();
    }
    
    @Override
    public void onClick(View v)
    {
        // Only bar_left is handled, and super.onClick is not called, so other title bar clicks do
        // nothing here.
        if (v.getId() == R.id.bar_left)
        {
            returnToList();
        }
    }
    
    final void returnToList()
    {
        finish();
        Intent it = new Intent(CreditCardPaySuccess.this, CreditcardListActivity.class);
        // FLAG_ACTIVITY_CLEAR_TOP clears the activities above an existing list instance in the
        // task instead of stacking a new list on top.
        it.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(it);
    }
}
