/*
 * Screen for choosing a pay tool: it hosts a PayToolListFragment and takes in cards returned by
 * screens started for a result. A bank card returned with RESULT_OK under request code 602 or
 * 10086 is added to the card list of PayActivity's selected pay tool. It is then passed to
 * PayToolItemProvider.finishWithBankCard.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.content.Intent;
import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.model.entity.BankCard;

public class NewPayToolsListActivity extends TitleBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_blank);
        setTitleBar(R.string.select_pay_tool, true, 0);

        // The fragment is added only on first creation; after recreation the fragment manager
        // restores the "paytool" fragment, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            PayToolListFragment fragment = new PayToolListFragment();
            getSupportFragmentManager().beginTransaction().add(R.id.container, fragment, "paytool").commit();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Both request codes run the same steps; a non-OK result, a missing intent or a missing
        // card changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
            case 602: {
                if (data != null) {
                    BankCard card = data.getParcelableExtra("bankCard");
                    if (card != null) {
                        PayActivity.selectedPayTool.getBankCardList().add(card);
                        PayToolItemProvider.finishWithBankCard(this, card);
                    }
                }
            }
                break;
            case 10086: {
                if (data != null) {
                    BankCard card = data.getParcelableExtra("bankCard");
                    if (card != null) {
                        PayActivity.selectedPayTool.getBankCardList().add(card);
                        PayToolItemProvider.finishWithBankCard(this, card);
                    }
                }
            }
                break;
            default:
                break;
            }

        }
        // super is called in every case, which also lets the hosted fragment receive the result.
        super.onActivityResult(requestCode, resultCode, data);
    }
}
