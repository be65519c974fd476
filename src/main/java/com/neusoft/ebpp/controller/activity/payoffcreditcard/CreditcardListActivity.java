/*
 * Hosts the credit card list, which is shown only once PermissionUtils reports the needed
 * permissions. onCreate removes any restored list fragment and adds a fresh one when permission is
 * already held; otherwise it posts a permission request and waits for onActivityResult. The title
 * bar's right text opens the trade record screen.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.activity.tradeinfo.TradeRecordActivity;
import com.neusoft.ebpp.model.entity.CardInfoEntity;
import com.neusoft.ebpp.utils.PermissionUtils;

public class CreditcardListActivity extends TitleBarActivity
{
    /**
     * Must equal the 123 that PermissionRequestTask passes when it asks for permission.
     */
    private static final int REQUEST_CODE = 123;
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_blank);
        setTitleBarText(getString(R.string.cc_title), true, getString(R.string.cc_history));
        boolean correctPermissions = ensurePermission();
        // A list fragment restored after recreation is removed, so the one added below is the only
        // copy and no list is shown while permission is missing.
        CreditCardListFragment fragment = (CreditCardListFragment)getSupportFragmentManager().findFragmentByTag(CreditCardListFragment.getActivityName());
        if (fragment != null)
        {
            getSupportFragmentManager().beginTransaction().remove(fragment).commit();
        }
        if (correctPermissions)
        {
            fragment = new CreditCardListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, CreditCardListFragment.getActivityName()).commit();
        }
    }
    
    private boolean ensurePermission()
    {
        boolean correctPermissions = PermissionUtils.hasPermission(getApplicationContext());
        if (!correctPermissions)
        {
            // Posting to the decor view defers the request to a later turn of the main thread
            // instead of running it inside onCreate.
            getWindow().getDecorView().post(new PermissionRequestTask(CreditcardListActivity.this));
        }
        return correctPermissions;
    }
    
    private static CardInfoEntity buildSampleCard()
    {
        CardInfoEntity card = new CardInfoEntity();
        card.setCardNoType("61000000");
        card.setCardNo("6666666666667777");
        card.setUserRealName("sampleuser");
        card.setRemindDate("5");
        return card;
    }
    
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only this request code with RESULT_OK adds the list; any other result or request code
        // finishes this activity.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_OK)
        {
            CreditCardListFragment fragment = new CreditCardListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, CreditCardListFragment.getActivityName()).commit();
            return;
        }
        finish();
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.bar_right_text:
                startActivity(new Intent(CreditcardListActivity.this, TradeRecordActivity.class));
                break;
            default:
                super.onClick(v);
                break;
        }
    }
}
