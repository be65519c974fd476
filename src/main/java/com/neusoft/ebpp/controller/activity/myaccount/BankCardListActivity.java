/*
 * Shows the user's bank cards and drives adding and removing them. initViews reuses cards already
 * held by MyAccountPagerView.accountManager and only requests them when none are cached.
 * Pull-to-refresh and a successful add-card result reload them through BankCardCheckRequester. A
 * long press opens a bottom menu whose delete choice goes to BankCardDeleteListener, and removal
 * itself goes through AccountBind with the card number and an entered password. Leaving through
 * the title bar or the back key reports RESULT_OK to the caller.
 */
package com.neusoft.ebpp.controller.activity.myaccount;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.controller.activity.TitleBarActivity;
import com.neusoft.ebpp.controller.adapter.NewBankCardAdapter;
import com.neusoft.ebpp.controller.views.BillChangeListener;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.controller.views.RefreshListView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.BottomDialog;
import com.neusoft.ebpp.customize.PasswordDialog;
import com.neusoft.ebpp.model.action.AccountBind;
import com.neusoft.ebpp.model.action.BankCardCheckRequester;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.session.AppPreferences;

import java.util.ArrayList;

/**
 * @title 银行卡列表页面
 */
public class BankCardListActivity extends TitleBarActivity implements
        AdapterView.OnItemLongClickListener, BillChangeListener {
    RefreshListView listView;
    NewBankCardAdapter adapter;
    /**
     * Starts null when accountManager held no cards; the long-press menu stays off while it is
     * null or empty.
     */
    ArrayList<BankCard> cards;
    /**
     * Request code for AddBankCardActivity, matched in onActivityResult.
     */
    private final int REQUEST_ADD_CARD = 100;

    private void showCardMenu(BankCard card, View button) {
        BottomDialog dialog = new BottomDialog(this);
        dialog.setButtonTexts(new String[]{getString(R.string.delete_bank_card)});

        dialog.setListener(new BankCardDeleteListener(this, card));
        dialog.show(listView);
    }

    /**
     * Package-visible, like showDeleteDialog and showAuthDialog, so other classes in this package
     * can call it. BankCardUnbindHandler receives the unbind result along with the password dialog
     * and the card.
     */
    void deleteBankCard(BankCard card, PasswordDialog dialog,
                                String password) {
        new AccountBind(this).bindAccount(card.getCardNo(), password,
                new BankCardUnbindHandler(this, dialog, card));
    }

    void showDeleteDialog(BankCard card, View button) {
        PasswordDialog dialog = new PasswordDialog(this,
                new BankCardPasswordListener(this, card));
        dialog.setTitle(R.string.delete_bank_card);
        dialog.showWithKeyboard(button);
    }

    void showAuthDialog(View button) {
        AlertPopupDialog dialog = new AlertPopupDialog(this);
        dialog.setTitle(R.string.reminder);
        dialog.setMessage(R.string.auth_info_user_card_info);
        dialog.setPositiveButton(R.string.positive,
                new AddBankCardConfirmListener(this));
        dialog.showAt(button);
    }

    private void initViews() {
        listView = (RefreshListView) findViewById(R.id.list_view);
        // Registers this activity as the refresh listener, so a pull calls onRefresh.
        listView.setListeners(this, null);

        listView.setOnItemLongClickListener(this);

        adapter = new NewBankCardAdapter(this);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new BankCardItemClickListener(this));
        // 从首页加载的信息
        cards = MyAccountPagerView.accountManager.getBankCards();
        // With cached cards the list is filled at once and no request is sent. Otherwise the
        // refresh indicator shows until the loader responds.
        if (cards != null) {
            adapter.setCards(cards);
        } else {
            listView.showRefreshing();
            loadBankCards();
        }
    }

    private void loadBankCards() {
        new BankCardCheckRequester(this).checkBankCard(false,
                new BankCardListHandler(this));
    }

    private void finishWithResult() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onRefresh() {
        loadBankCards();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful add-card result reloads; cancelled results leave the list as it is.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_ADD_CARD:
                    listView.showRefreshing();
                    loadBankCards();
                    break;

                default:
                    break;
            }
        }
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bar_left:
                finishWithResult();
                break;
            case R.id.bar_right:
                AppPreferences preference = AppPreferences
                        .getInstance();
                String value = preference.getStringValue(BankCardListActivity.this, "userAuth");
                // Only a stored userAuth value of exactly "true" opens the add-card screen; any
                // other value shows the authentication reminder instead.
                if (value.equals("true")) {
                    startActivityForResult(
                            new Intent(this, AddBankCardActivity.class),
                            REQUEST_ADD_CARD);
                } else {
                    showAuthDialog(view);
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_bank_card_list);
        setTitleBar(R.string.bank_card, true, R.drawable.selector_btn_add);
        initViews();
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view,
                                   int position, long id) {
        // Needs a non-empty card list and skips the list's final row, so that row never opens the
        // delete menu.
        if (null != cards && !cards.isEmpty() && position < parent.getCount() - 1) {
            showCardMenu((BankCard) parent.getItemAtPosition(position),
                    view);
        }
        // Returning true consumes the long press, so no item click follows it.
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult();
            // The back key finishes with RESULT_OK before returning, which is the same exit as the
            // title-bar left button.
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

}
