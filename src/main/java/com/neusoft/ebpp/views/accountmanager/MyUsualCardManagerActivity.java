/*
 * Manages the user's list of frequently used cards. onCreate wires the buttons and calls
 * loadCardsFromIntent, which splits a '-'-joined string of card numbers from the intent and fills
 * two parallel lists: full numbers and masked numbers. onAddCardResult handles the outcome of
 * adding a card. On success it shows a dialog and appends pendingCardNumber to both lists, to
 * AppConfig.cardMap and to the session's card account list, then rebuilds the adapter. Both lists
 * stay index-aligned because every add appends to each of them. pendingCardNumber must hold the
 * card being added before a successful result arrives.
 */
package com.neusoft.ebpp.views.accountmanager;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.ebpp.EBPPApplication;
import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.CardAccount;
import com.neusoft.ebpp.model.CardAccountList;
import com.neusoft.ebpp.protocol.card.AddUsualCardRequest;
import com.neusoft.ebpp.commons.config.AppConfig;
import com.neusoft.ebpp.commons.base.BaseActivity;
import com.neusoft.ebpp.commons.widget.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 常用卡管理
 */
public class MyUsualCardManagerActivity extends BaseActivity {

    private EBPPApplication app;

    private TextView titleText;

    EditText cardInput;

    private Button addButton;

    private Button homeButton;

    private Button backButton;

    private ListView cardListView;

    private UsualCardAdapter cardAdapter;

    private ArrayList<HashMap<String, Object>> cardRows;

    // 常用卡号
    private ArrayList<String> cardNumbers;

    private ArrayList<String> maskedCardNumbers;

    String userId;

    String pendingCardNumber;

    // 用List<String>作为适配器的源数据刷新列表
    private void refreshCardList(ArrayList<String> maskedCardFinals) {
        cardAdapter = new UsualCardAdapter(maskedCardFinals, cardNumbers, userId,
                MyUsualCardManagerActivity.this);
        cardListView.setAdapter(cardAdapter);

        cardAdapter.notifyDataSetChanged();
    }

    // 第11到14位用*遮盖
    private static String maskCardNumber(String cardNumber) {
        StringBuilder maskedBuff = new StringBuilder();
        char maskedChar;
        int i = 0;
        for (char c : cardNumber.toCharArray()) {

            if (i >= 10 && i <= 13) {
                maskedChar = '*';
            } else {
                maskedChar = c;
            }
            maskedBuff.append(maskedChar);
            i++;
        }
        String maskedNumber = maskedBuff.toString();
        return maskedNumber;

    }

    // 从Intent中加载卡信息到ListView
    private void loadCardsFromIntent() {
        Intent intent = getIntent();
        // The extra holds numbers joined by '-'. If it is missing, both lists stay null and no
        // adapter is set.
        String cardNumberStr = intent.getStringExtra("cardStrBuffer");
        userId = intent.getStringExtra("userId");

        if (cardNumberStr != null) {
            String[] cardNumberArray = cardNumberStr.split("-");

            for (String cardNumber : cardNumberArray) {

                // The lists are created lazily, so they exist only once a card string has been
                // received.
                if (cardNumbers == null) {
                    cardNumbers = new ArrayList<String>();
                }
                if (maskedCardNumbers == null) {
                    maskedCardNumbers = new ArrayList<String>();
                }

                // For "A-B-A", A and B are added and the second A is skipped, so order follows
                // first occurrence. The literal text "null" is also dropped.
                if (cardNumber != null && !cardNumber.equals("null")
                        && !cardNumbers.contains(cardNumber)) {
                    cardNumbers.add(cardNumber);
                    String maskedCardNum = maskCardNumber(cardNumber);
                    maskedCardNumbers.add(maskedCardNum);

                }
            }
            refreshCardList(maskedCardNumbers);
        }
    }

    @Override
    public final void onAddCardResult(String result) {
        super.onAddCardResult(result);
        // A null result shows the checkout message and changes no list.
        if (result == null) {
            // 无返回结果时提示
            String errorMsg = MyUsualCardManagerActivity.this.getString(R.string.checkout);
            ToastUtil.show(errorMsg, AppConfig.currentActivity);

        } else {

            AddUsualCardRequest addUsualCardRequest = new AddUsualCardRequest();
            // Success is decided by AddUsualCardRequest.isSuccess after the result is set as its
            // card number.
            addUsualCardRequest.setCardNumber(result);

            if (addUsualCardRequest.isSuccess()) {
                // 提示添加成功
                Dialog addCardDialog = null;
                addCardDialog = new Dialog(AppConfig.currentActivity,
                        android.R.style.Theme_Translucent_NoTitleBar);
                addCardDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                addCardDialog.setContentView(R.layout.dialog_ok);
                ((TextView) addCardDialog.findViewById(R.id.dialog_message))
                        .setText(R.string.add_success);
                ((Button) addCardDialog.findViewById(R.id.ok)).setText(R.string.iknow);
                ((Button) addCardDialog.findViewById(R.id.ok)).setOnClickListener(new DialogOkListener(this, addCardDialog));
                addCardDialog.show();

                // Masks pendingCardNumber rather than result. Unlike loadCardsFromIntent, these
                // appends do not check for duplicates.
                String cardNum = maskCardNumber(pendingCardNumber);

                if (maskedCardNumbers == null) {
                    maskedCardNumbers = new ArrayList<String>();
                }
                maskedCardNumbers.add(cardNum);

                if (cardNumbers == null) {
                    cardNumbers = new ArrayList<String>();
                }
                cardNumbers.add(pendingCardNumber);

                // cardMap中无该卡时加入
                if (AppConfig.cardMap == null) {
                    AppConfig.cardMap = new HashMap<String, String>();
                }
                if (!AppConfig.cardMap.containsKey(pendingCardNumber)) {
                    AppConfig.cardMap.put(pendingCardNumber, pendingCardNumber);

                }
                // Collects the numbers already in the session's card list so the new card is added
                // to that list only if it is absent. This expects sessionInfo and its card list to
                // be non-null.
                CardAccountList cardAccountList = AppConfig.sessionInfo.getCardAccountList();
                ArrayList<String> cardNumbs = new ArrayList<String>();
                for (CardAccount cardAccount : cardAccountList.cards) {
                    cardNumbs.add(cardAccount.getCardNumber());
                }
                if (!cardNumbs.contains(pendingCardNumber)) {

                    CardAccount cardAccount = new CardAccount();
                    cardAccount.setCardNumber(pendingCardNumber);
                    cardAccountList.cards.add(cardAccount);
                }

                // Prints the map size to standard output.
                System.out.println(">>>>>>1>>>>>>" + AppConfig.cardMap.size());

                refreshCardList(maskedCardNumbers);

            } else {
                String errorMsg = MyUsualCardManagerActivity.this.getString(R.string.add_failed);
                ToastUtil.show(errorMsg, AppConfig.currentActivity);
                // Only a failed add clears the input field; on success the typed number stays.
                cardInput.setText("");
            }
        }

    }

    // Called when the activity is first created.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shenfukausualcard_list);

        app = (EBPPApplication) getApplication();
        app.addActivity(this);

        cardInput = (EditText) findViewById(R.id.inputcardno);
        addButton = (Button) findViewById(R.id.add_usualcard);
        addButton.setOnClickListener(new AddCardClickListener(this, (byte) 0));
        homeButton = (Button) findViewById(R.id.homebutton);
        homeButton.setOnClickListener(new HomeClickListener(this, (byte) 0));

        backButton = (Button) findViewById(R.id.backbutton);
        backButton.setOnClickListener(new BackClickListener(this, (byte) 0));
        cardListView = (ListView) findViewById(R.id.shenfukalist);

        cardRows = new ArrayList<HashMap<String, Object>>();

        titleText = (TextView) findViewById(R.id.text);
        titleText.setText(R.string.usualCardManager);

        // Runs last so that cardListView is already assigned when refreshCardList sets the
        // adapter.
        loadCardsFromIntent();
    }

}
