/*
 * Changes the password of a card. The card number can be typed or picked from a wheel popup. That
 * list comes from the static MyAccountPagerView.accountManager, or a PayToolRequest query runs
 * first when it is empty. Submit runs checkInput, and only if it passes sends the card and trimmed
 * passwords through a lazily created ModifyCardPasswordRequest. Completion feedback goes to
 * ModifyCardPasswordRetryCallback, and showChangeSuccessDialog offers a confirm button handled by
 * ModifyCardPasswordDismissAction.
 */
package com.neusoft.ebpp.controller.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.views.FFTCardEditText;
import com.neusoft.ebpp.controller.views.MyAccountPagerView;
import com.neusoft.ebpp.customize.AlertPopupDialog;
import com.neusoft.ebpp.customize.SimpleWheelPopup;
import com.neusoft.ebpp.model.action.ModifyCardPasswordRequest;
import com.neusoft.ebpp.model.action.PayToolRequest;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.List;

public class ModifyCardPasswordActivity extends TitleBarActivity {

    EditText oldPwdEdit;
    EditText newPwdEdit;
    EditText confirmPwdEdit;
    FFTCardEditText cardEdit;
    private Button submitButton;
    private ModifyCardPasswordRequest changePasswordService;
    private ImageView cardListIcon;
    private PayToolRequest cardListService;

    /**
     * Builds the picker from the account manager's card numbers. The row matching the field's
     * current text is preselected: with cards A, B, C and B typed, index 1. If nothing matches,
     * the first row is preselected; if a number repeats, the last match wins.
     */
    void showCardListDialog(View source) {
        List<FftCard> cards = MyAccountPagerView.accountManager.getFftCards();
        String[] arr = new String[cards.size()];
        int selectIndex = 0;
        for (int i = 0; i < arr.length; i++) {
            arr[i] = cards.get(i).getCardNo();
            if (TextUtils.equals(cardEdit.getString(), arr[i])) {
                selectIndex = i;
            }
        }
        SimpleWheelPopup dialog = new SimpleWheelPopup(this, arr, selectIndex);
        dialog.setPositiveButton(R.string.positive,
                new ModifyCardPasswordConfirmAction(this, dialog));
        dialog.setNegativeButton(R.string.negative,
                new ModifyCardPasswordCancelAction(this, dialog));
        dialog.show(source);
    }
    
    /**
     * Queries pay tools with three empty strings and true, passing the tapped view to
     * PayToolCallback along with the activity.
     */
    private void queryCardsThenShow(View source) {
        if (cardListService == null) {
            cardListService = new PayToolRequest(this);
        }
        cardListService.queryPayTool("", "", "", true, 
                new PayToolCallback(this, source));
    }
    
    /**
     * The passwords are trimmed the same way checkInput trims them. The confirm field is not sent,
     * since checkInput has already required it to equal the new one.
     */
    final void submitChange() {
        if (changePasswordService == null) {
            changePasswordService = new ModifyCardPasswordRequest(this);
        }
        changePasswordService.modifyCardPassword(
                cardEdit.getString(),
                oldPwdEdit.getText().toString().trim(),
                newPwdEdit.getText().toString().trim(),
                new ModifyCardPasswordRetryCallback(this));
    }

    final void showChangeSuccessDialog() {
        AlertPopupDialog dialog = new AlertPopupDialog(this);
        dialog.setTitle(R.string.modify_cardpassword);
        dialog.setMessage(R.string.change_finish);
        dialog.setPositiveButton(getString(R.string.confirm),
                new ModifyCardPasswordDismissAction(this));
        // Anchored to a fresh TextView made here rather than to a view in the layout.
        dialog.showAt(new TextView(this));
    }

    /**
     * Returns true only when every check passes; otherwise only the first failing field gets an
     * error and focus. All four fields are checked for emptiness first, then the card format, then
     * both password formats. After that the new password must differ from the old: old and new
     * both 123456 flags the new field even if the confirmation also differs. Last, the
     * confirmation must equal the new password.
     */
    final boolean checkInput() {
        boolean valid = false;
        if (TextUtils.isEmpty(cardEdit.getString())) {
            cardEdit.setError(getString(R.string.input_cardnumber));
            cardEdit.requestFocus();
        } else if (TextUtils.isEmpty(oldPwdEdit.getText().toString().trim())) {
            oldPwdEdit.setError(getString(R.string.please_input_six_card_password));
            oldPwdEdit.requestFocus();
        } else if (TextUtils.isEmpty(newPwdEdit.getText().toString().trim())) {
            newPwdEdit.setError(getString(R.string.please_input_six_card_password));
            newPwdEdit.requestFocus();
        } else if (TextUtils.isEmpty(confirmPwdEdit.getText().toString().trim())) {
            confirmPwdEdit.setError(getString(R.string.please_input_six_card_password));
            confirmPwdEdit.requestFocus();
        } else if (!AppUtils.isFftCardNo(cardEdit.getString())) {
            cardEdit.setError(getString(R.string.please_input_fft_card_no));
            cardEdit.requestFocus();
        } else if (!AppUtils.isValidPassword(oldPwdEdit.getText().toString()
                .trim())) {
            oldPwdEdit.setError(getString(R.string.input_valid_password));
            oldPwdEdit.requestFocus();
        } else if (!AppUtils.isValidPassword(newPwdEdit.getText().toString()
                .trim())) {
            newPwdEdit.setError(getString(R.string.input_valid_password));
            newPwdEdit.requestFocus();
        } else if (TextUtils.equals(oldPwdEdit.getText().toString()
                .trim(), newPwdEdit.getText().toString()
                .trim())) {
            newPwdEdit.setError(getString(R.string.same_old_new_password));
            newPwdEdit.requestFocus();
        } else if (!TextUtils.equals(confirmPwdEdit.getText().toString()
                .trim(), newPwdEdit.getText().toString()
                .trim())) {
            confirmPwdEdit.setError(getString(R.string.input_same_password));
            confirmPwdEdit.requestFocus();
        } else {
            valid = true;
        }
        return valid;
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            case R.id.bar_left:
                this.finish();
                break;
            case R.id.ivCardList:
                // The keyboard is hidden before the picker or the query runs.
                AppUtils.hideSoftInput(this);
                List<FftCard> cards = MyAccountPagerView.accountManager.getFftCards();
                // A null or empty cached list triggers a server query instead of an empty picker.
                if (cards == null || cards.isEmpty()) {
                    queryCardsThenShow(view);
                } else {
                    showCardListDialog(view);
                }
                break;
            case R.id.modifycardpsw_submit:
                if (checkInput()) {
                    submitChange();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_modifycardpassword);
        setTitleBar(R.string.modify_cardpassword, true, 0);

        cardEdit = (FFTCardEditText) findViewById(R.id.clearinput_edittext);
        cardListIcon = (ImageView) findViewById(R.id.ivCardList);
        cardListIcon.setOnClickListener(this);
        oldPwdEdit = (EditText) findViewById(R.id.modifycardpsw_oldpsw);
        newPwdEdit = (EditText) findViewById(R.id.modifycardpsw_newpsw);
        confirmPwdEdit = (EditText) findViewById(R.id.modifycardpsw_confrim_newpsw);

        // The confirm field's editor action goes to ModifyCardPasswordEditorListener.
        confirmPwdEdit.setOnEditorActionListener(new ModifyCardPasswordEditorListener(this));

        submitButton = (Button) findViewById(R.id.modifycardpsw_submit);
        submitButton.setOnClickListener(this);

    }
}
