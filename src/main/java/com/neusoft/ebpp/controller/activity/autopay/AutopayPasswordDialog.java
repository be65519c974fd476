/*
 * Runs the autopay payment-password step as a full-width dialog with a password field and a panel
 * naming the account to pay from. The panel is first filled from the account info passed in the
 * arguments. Tapping it opens SelectViceAccActivity with the current pay tool's bank cards, and
 * the chosen card returns through onActivityResult to replace the panel text. Closing and
 * confirming are delegated to DismissClickListener and PasswordConfirmListener, which read
 * passwordEdit and call isPasswordValid, so both rely on onCreateDialog having bound the views
 * first.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager.LayoutParams;
import android.widget.EditText;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.controller.views.OrgItemHolder;
import com.neusoft.ebpp.customize.FullScreenDialog;
import com.neusoft.ebpp.model.entity.AutopayAccInfoEntity;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.utils.AppUtils;

public class AutopayPasswordDialog extends AutoPayStepDialog implements View.OnClickListener {

    /**
     * Request code used to start the card picker and matched in onActivityResult to recognise its
     * reply.
     */
    public static final int REQUEST_SELECT_CARD = 0x7AB7;

    private OrgItemHolder passwordPanel;

    /**
     * Package-visible so PasswordConfirmListener can read the entered password.
     */
    EditText passwordEdit;

    /**
     * The length is counted after trimming, so " 123456 " passes like "123456". Five or seven
     * characters fail and put an error on the field.
     */
    final boolean isPasswordValid() {
        if (passwordEdit.getText().toString().trim().length() != 6) {
            passwordEdit.setError(getString(R.string.ple_input_pay_pwd));
            return false;
        }
        return true;
    }

    private void showAccountInfo(AutopayAccInfoEntity aaie) {
        if (aaie != null) {
            showCardInfo(aaie.getBankName(), aaie.getCardType(), aaie.getCardNo());
        } else {
            showCardInfo(null, null, null);
        }
    }

    private void showBankCard(BankCard card) {
        if (card != null) {
            showCardInfo(card.getIssInsName(), card.getCardType(), card.getCardNo());
        } else {
            showCardInfo(null, null, null);
        }
    }

    /**
     * An empty string counts as missing, so showCardInfo treats "" the same as null.
     */
    private boolean isNotEmpty(String str) {
        return str != null && str.length() > 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK reply to the card-picker request updates the panel; a cancelled pick
        // keeps the previous card on screen.
        if (requestCode == REQUEST_SELECT_CARD) {
            if (resultCode == Activity.RESULT_OK) {
                showBankCard((BankCard) data.getParcelableExtra("selectBankCard"));
            }
        }
    }

    /**
     * The card number alone decides the layout. With a number, the primary text is the bank name
     * and the secondary text is the card type name followed by the masked number in card_no_end
     * format. Without one, the set_not_yet text is shown with a blank secondary line. The arrow
     * stays visible either way so the panel can still be tapped to choose a card.
     */
    public void showCardInfo(String bankName, String cardType, String cardNo) {
        if (isNotEmpty(cardNo)) {
            passwordPanel.setPrimaryText(bankName);
            StringBuffer sb = new StringBuffer();
            sb.append(AppUtils.getCardTypeName(getActivity(), cardType));
            sb.append(String.format(getString(R.string.card_no_end), AppUtils.maskCardNo(cardNo)));
            passwordPanel.setSecondaryText(sb.toString());
            passwordPanel.setArrowVisible(true);
        } else {
            passwordPanel.setPrimaryText(getString(R.string.set_not_yet));
            passwordPanel.setSecondaryText("");
            passwordPanel.setArrowVisible(true);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_autopay_password_window, null);
        FullScreenDialog dig = new FullScreenDialog(getActivity(), view);
        View img_close = view.findViewById(R.id.img_close);
        passwordEdit = (EditText) view.findViewById(R.id.edt_text);
        passwordPanel = new OrgItemHolder(view, R.id.sub_account);
        passwordPanel.setOnClickListener(this);
        // Missing arguments are treated as no account, which shows the not-yet-set state.
        showAccountInfo(getArguments() == null ? null
                : (AutopayAccInfoEntity) getArguments().getParcelable(AutoPayConfirmHelper.DATA_BUNDLE_KEY));
        img_close.setOnClickListener(new DismissClickListener(this));
        view.findViewById(R.id.btn_positive).setOnClickListener(new PasswordConfirmListener(this));
        return dig;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Width -1 is MATCH_PARENT, stretching the window to screen width; this runs in onStart,
        // after onCreateDialog has built the dialog whose window it changes.
        LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = -1;
        getDialog().getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.sub_account:
                Intent intentCard = new Intent(getActivity(),
                        SelectViceAccActivity.class);
                // The list comes from the static PayActivity.selectedPayTool, so that tool must
                // already be set when the panel is tapped.
                intentCard.putParcelableArrayListExtra("BankCardList",
                        PayActivity.selectedPayTool
                                .getBankCardList());
                startActivityForResult(intentCard, REQUEST_SELECT_CARD);
                break;
            default:
                break;
        }
    }
}
