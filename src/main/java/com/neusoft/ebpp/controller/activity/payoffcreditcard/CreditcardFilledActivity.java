/*
 * Hosts CreditcardFilledFragment for a card whose details are already known. It passes along the
 * CardInfoEntity received as the "data" intent extra, and its title bar help icon opens the help
 * page in WebViewActivity.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.WebViewActivity;
import com.neusoft.ebpp.model.entity.CardInfoEntity;

public class CreditcardFilledActivity extends TitleBarActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_blank);
        
        // Read on every creation, but used only when a new fragment is built.
        CardInfoEntity cardInfo = (CardInfoEntity)getIntent().getParcelableExtra("data");
        
        // After recreation, the fragment manager restores the earlier fragment with its arguments,
        // so adding another here would create a second copy.
        if (savedInstanceState == null)
        {
            Fragment fragment = new CreditcardFilledFragment();
            Bundle arguments = new Bundle();
            arguments.putParcelable("data", cardInfo);
            fragment.setArguments(arguments);
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, CreditcardFilledFragment.getFragmentTag()).commit();
            
        }
        
        setTitleBar(R.string.cc_title, true, R.drawable.bar_right_help);
    }
    
    @Override
    public void onClick(View v)
    {
        // Only the help icon is handled here; every other id falls back to the base class.
        switch (v.getId())
        {
            
            case R.id.bar_right:
                // Help
                WebViewActivity.start(this,
                    getString(R.string.hint_cc_question),
                    "http://app.billpay.example/hydra/html/payOffCreditCard.html");
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
