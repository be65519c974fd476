/*
 * Collects the amount and an optional repayment day for a card whose number, type and holder are
 * already known, then starts the payment through PayFlowController. The card arrives as the "data"
 * argument. onViewCreated finds the views and then calls bindCardInfo, so dateText must be
 * assigned before that call. Package listener classes call back through the static formatAmount
 * and showDate bridges and through updateConfirmState, and they share selectedDate and the confirm
 * button's enabled state.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.pay.PayFlowController;
import com.neusoft.ebpp.controller.views.PaymentProtocolHelper;
import com.neusoft.ebpp.model.entity.CardInfoEntity;
import com.neusoft.ebpp.utils.AppUtils;

public class CreditcardFilledFragment extends Fragment implements View.OnClickListener
{
    /**
     * Bounds that formatAmount uses to clamp typed amounts.
     */
    private static final float MIN_AMOUNT = 1.00f;
    
    private static final float MAX_AMOUNT = 2000.00f;
    private TextView amountEdit;
    
    private View confirmButton;
    
    private CardInfoEntity cardInfo;
    
    private TextView dateText;
    
    private String[] dateItems;
    
    /**
     * Repayment day sent with the payment: null when none is chosen, otherwise the day number as a
     * string.
     */
    private String selectedDate;
    
    private PaymentProtocolHelper protocolView;
    
    /**
     * Tag under which CreditcardFilledActivity adds this fragment.
     */
    public static String getFragmentTag()
    {
        return CreditcardFilledFragment.class.getName();
    }
    
    /**
     * 生成卡信息
     */
    private String buildCardInfoText(CardInfoEntity entity)
    {
        // Builds two lines: the bank name when CardTypeHelper knows the card type, then the
        // formatted card number. A resource id of 0 means unknown, so the first line is left
        // empty.
        StringBuffer buffer = new StringBuffer();
        int res = CardTypeHelper.getBankNameResByCode(entity.getCardNoType());
        if (res != 0)
        {
            buffer.append(getString(res));
        }
        buffer.append('\n').append(AppUtils.formatCardNo(entity.getCardNo()));
        return buffer.toString();
    }
    
    // 供同包监听类调用
    static void formatAmount(CreditcardFilledFragment fragment, Editable editable)
    {
        // Static bridge that lets the package's text watcher reach the private instance method.
        fragment.formatAmount(editable);
    }
    
    /**
     * 格式化金额
     */
    private void formatAmount(Editable editable)
    {
        // Rewrites the editable in place, handling one text state per call; empty text is left as
        // it is.
        String content = editable.toString();
        if (content.length() == 0)
        {
            return;
        }
        else if (".".equals(content))
        {
            // A lone "." becomes "0.", which can be parsed.
            editable.clear();
            editable.append("0.");
        }
        else if (Float.compare(Float.valueOf(content), MAX_AMOUNT) > 0)
        {
            // Clamping writes the float's String.valueOf form. For example, "2500" becomes
            // "2000.0" and "0.5" becomes "1.0", and both results fall into the final branch
            // without further change.
            editable.clear();
            editable.append(String.valueOf(MAX_AMOUNT));
        }
        else if (Float.compare(Float.valueOf(content), MIN_AMOUNT) < 0)
        {
            editable.clear();
            editable.append(String.valueOf(MIN_AMOUNT));
        }
        else
        {
            // More than two digits after the point drops the last character. For "12.345", the
            // point is at index 2, which is below 6 minus 3, so the text becomes "12.34".
            int index = content.indexOf('.');
            if ((index >= 0) && (index < (content.length() - 3)))
            {
                editable.replace(content.length() - 1, content.length(), "");
            }
        }
    }
    
    /**
     * showDate also sets selectedDate from the stored remind date, so that date is sent even if
     * the dialog is never opened.
     */
    private void bindCardInfo(View view, CardInfoEntity cardInfo)
    {
        ((TextView)view.findViewById(R.id.tv_card_info)).setText(buildCardInfoText(cardInfo));
        ((TextView)view.findViewById(R.id.tv_user_name)).setText(cardInfo.getUserRealName());
        ((ImageView)view.findViewById(R.id.im_bank_icon)).setImageResource(CardTypeHelper.getBankLogoByCardNumber(cardInfo.getCardNoType()));
        showDate(cardInfo.getRemindDate());
        
        // Clicks on the date text go to this fragment's onClick, which opens the day dialog.
        dateText.setOnClickListener(this);
    }
    
    /**
     * An unchecked protocol box disables the button and returns without touching the amount error.
     * An empty amount shows an error built from the hint_of_input and cc_amt strings; otherwise
     * the error is cleared and the button is enabled.
     */
    final void updateConfirmState()
    {
        if (!protocolView.validateChecked())
        {
            confirmButton.setEnabled(false);
            return;
        }
        else if (TextUtils.isEmpty(amountEdit.getText()))
        {
            amountEdit.setError(new StringBuilder(getString(R.string.hint_of_input)).append(getString(R.string.cc_amt))
                .toString());
            confirmButton.setEnabled(false);
        }
        else
        {
            amountEdit.setError(null);
            confirmButton.setEnabled(true);
        }
    }
    
    // 供同包监听类调用
    static void showDate(CreditcardFilledFragment fragment, String date)
    {
        // Static bridge for DateDialogClickListener.
        fragment.showDate(date);
    }
    
    private void showDate(String date)
    {
        // A null or empty date shows the no-choice text; otherwise the day is followed by the ri
        // string. selectedDate is updated in both cases.
        if (TextUtils.isEmpty(date))
        {
            dateText.setText(R.string.no_choice);
        }
        else
        {
            dateText.setText(new StringBuilder(date).append(getString(R.string.ri)).toString());
        }
        selectedDate = date;
    }
    
    private void showDateDialog()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(R.string.cc_date);
        builder.setItems(dateItems, new DateDialogClickListener(this));
        
        // The soft keyboard is closed if it is active for the amount field before the dialog
        // opens.
        InputMethodManager systemService = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (null != systemService && systemService.isActive(amountEdit))
        {
            systemService.hideSoftInputFromWindow(amountEdit.getWindowToken(), 0);
        }
        builder.create().show();
    }
    
    private void initDateItems()
    {
        // Slot 0 is the no-choice label and slots 1 to 28 are the days, which matches
        // DateDialogClickListener mapping row n to day n.
        dateItems = new String[29];
        dateItems[0] = getString(R.string.no_choice);
        for (int i = 1; i < dateItems.length; i++)
        {
            dateItems[i] = String.valueOf(i);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fg_creditcard_filled, container, false);
    }
    
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // dateItems and protocolView are set up first; dateText must be found before bindCardInfo,
        // because showDate writes to it.
        initDateItems();
        protocolView = new PaymentProtocolHelper(view, R.id.view_protocol);
        protocolView.setCheckListener(new ProtocolCheckedListener(this));
        amountEdit = (TextView)view.findViewById(R.id.tvAmt);
        amountEdit.addTextChangedListener(new AmountTextWatcher(this));
        dateText = (TextView)view.findViewById(R.id.tv_date);
        // The arguments must contain "data", which CreditcardFilledActivity supplies.
        cardInfo = (CardInfoEntity)getArguments().getParcelable("data");
        
        confirmButton = view.findViewById(R.id.btn_confirm);
        confirmButton.setOnClickListener(this);
        
        bindCardInfo(view, cardInfo);
    }
    
    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.btn_confirm:
                // No validation is done here; the button's enabled state is the only gate. The
                // card type is passed in the issuer code position, and selectedDate may be null.
                new PayFlowController(getActivity()).queryByAccount(cardInfo.getCardNo(),
                    AppUtils.toFen(amountEdit.getText().toString()) + "",
                    cardInfo.getCardNoType(),
                    selectedDate);
                break;
            case R.id.tv_date:
                showDateDialog();
                break;
            default:
                break;
        }
    }
}
