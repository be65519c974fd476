/*
 * Base fragment for a trade detail page. onCreateView inflates the detail container and places the
 * mobile detail layout inside it, and onViewCreated looks up a title and value TextView for each
 * row. bindDetail then fills those views from a TradeDtlEntity. Rows are matched by position in
 * two parallel id arrays, which subclasses may replace through getTitleIds and getValueIds.
 * setRowText shows or hides a whole row depending on whether its value is empty. applyOrderStatus
 * sets the status text and color and reports whether the order counts as refunded. bindDetail
 * needs onViewCreated to have run first.
 */
package com.neusoft.ebpp.controller.activity.tradeinfo;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.OrderStatus;
import com.neusoft.ebpp.model.entity.PayDtlEntity;
import com.neusoft.ebpp.model.entity.PaymentStatus2;
import com.neusoft.ebpp.model.entity.TradeDtlEntity;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.DateUtils;

public class BaseTradeInfoFragment extends Fragment {

    protected TextView[] titleViews;
    protected TextView[] valueViews;
    protected TextView amountView;
    protected TextView payDateView;
    protected TextView stateView;

    /**
     * Ten row title ids. Entry i pairs with entry i of valueIds, so both arrays must keep the same
     * order and length.
     */
    protected final int[] titleIds = new int[]{
            R.id.tvTitleOrderNo,
            R.id.tvTitleOrderName,
            R.id.tvTitleBillType,
            R.id.tvTitleOrgName,
            R.id.tvTitleBillNo,
            R.id.tvTitlePayTool,
            R.id.tvTitleBillAmt,
            R.id.tvTitleFee,
            R.id.tvTitleCoupon,
            R.id.tvTitleRefund};
    protected final int[] valueIds = new int[]{
            R.id.tvValueOrderNo,
            R.id.tvValueOrderName,
            R.id.tvValueBillType,
            R.id.tvValueOrgName,
            R.id.tvValueBillNo,
            R.id.tvValuePayTool,
            R.id.tvValueBillAmt,
            R.id.tvValueFee,
            R.id.tvValueCoupon,
            R.id.tvValueRefund};

    /**
     * Maps card type "01" and "02" to the debit and credit card labels. Any other value, null
     * included, gives an empty string.
     */
    private String cardTypeName(String cardType) {
        if ("01".equals(cardType)) {
            return getString(R.string.debit_card);
        } else if ("02".equals(cardType)){
            return getString(R.string.credit_card);
        }  else{
            return "";
        }
    }

    /**
     * Maps pay tool "01" and "02" to their labels. Any other code, null included, gives an empty
     * string.
     */
    private String payToolName(String payTool) {
        if ("01".equals(payTool)) {
            return getString(R.string.pay_bao);
        } else if ("02".equals(payTool)){
            return getString(R.string.fft_card);
        }  else{
            return "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View       v      = inflater.inflate(R.layout.act_trade_info_detail_container, container, false);

        // Given a root and no attach flag, inflate attaches the detail layout to billcontainer, so
        // its row views can be found from the returned container view.
        inflater.inflate(R.layout.layout_trade_info_detail_mobile,(ViewGroup)v.findViewById(R.id.billcontainer));


        return v;
    }

    /**
     * Builds the pay tool cell. For pay tool "00" it is the issuer name and a space, followed by
     * the card type and masked account. Otherwise it is the pay tool label and a line break,
     * followed by the raw account number. Only the second part gets restyled.
     */
    public CharSequence buildPayDetailText(int textSize, PayDtlEntity pd) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        SpannableString subtext;
        if ("00".equals(pd.getPayTool())) {
            builder.append(pd.getIssueName()).append(' ');
            subtext = new SpannableString("   " + cardTypeName(pd.getCardType()) + "  " + AppUtils.maskAccountNo(pd.getPayAcctNo()));
        } else {
            builder.append(payToolName(pd.getPayTool())).append('\n');
            subtext = new SpannableString(pd.getPayAcctNo());
        }

        // The trailing part is drawn two pixels smaller and in light gray; with textSize 42 it
        // becomes 40 px.
        subtext.setSpan(new AbsoluteSizeSpan(textSize - 2) {

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.gray_light_text));
            }
        }, 0, subtext.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(subtext);

        return builder;
    }

    /**
     * @param id     view id for title text view
     * @param valueText value text, if text is null or
     *                   empty, both of title and value will be hide
     */
    protected void setRowText(int id, CharSequence valueText) {
        // Finds the row by searching the title ids. The value is then placed at the same index in
        // valueViews.
        int textViewIndex = 0;
        for (int i = 0; i < getTitleIds().length; i++) {
            if (id == getTitleIds()[i]) {
                textViewIndex = i;
                break;
            }
        }

        TextView tvTitle = titleViews[textViewIndex];
        TextView tvValue = valueViews[textViewIndex];
        // Null or empty text hides both title and value, so a row without data leaves no gap.
        // Otherwise both become visible, which lets a later bind restore a hidden row.
        if (TextUtils.isEmpty(valueText)) {
            tvTitle.setVisibility(View.GONE);
            tvValue.setVisibility(View.GONE);
        } else {
            tvTitle.setVisibility(View.VISIBLE);
            tvValue.setVisibility(View.VISIBLE);
            tvValue.setText(valueText);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Array sizes follow getTitleIds, so an override of getValueIds must return at least as
        // many ids.
        int max = getTitleIds().length;
        titleViews = new TextView[max];
        valueViews = new TextView[max];
        for (int i = 0; i < max; i++) {
            titleViews[i] = (TextView) view.findViewById(getTitleIds()[i]);
            valueViews[i] = (TextView) view.findViewById(getValueIds()[i]);
        }

        // These header views sit outside the row table: amount, status and pay date.
        amountView  = (TextView) view.findViewById(R.id.tvBillAmtTitle);
        stateView   = (TextView) view.findViewById(R.id.tvBillState);
        payDateView = (TextView) view.findViewById(R.id.tvPayDate);
    }

    protected void bindDetail(TradeDtlEntity tradeDetail) {
        OrderEntity o = tradeDetail.getOrder();
        PayDtlEntity pd = tradeDetail.getPayDtl();

        // The header shows the paid fee, while the bill amount row below shows the total fee.
        amountView.setText(getCurrencySymbol() + AppUtils.formatAmount(o.getOrderPayFee()));
        payDateView.setText(DateUtils.formatDate(o.getOrderCreateTime()));

        // Status is applied before the rows because the refund row at the end depends on its
        // result.
        boolean isRefunded = applyOrderStatus(o, stateView);

        setRowText(R.id.tvTitleOrderNo, o.getOrderId());
        setRowText(R.id.tvTitleOrderName, o.getOrderName());
        setRowText(R.id.tvTitleBillType, AppUtils.getBillTypeName(getActivity().getApplicationContext(), o.getProductId()));
        setRowText(R.id.tvTitleBillAmt, getCurrencySymbol() + AppUtils.formatAmount(o.getOrderTotalFee()));

        // Without pay details, the pay tool row is left as the layout defines it.
        if (pd != null) {
            // The order number value view's text size in pixels, truncated to int, is the base
            // size for the smaller account text.
            setRowText(R.id.tvTitlePayTool, buildPayDetailText((int)valueViews[0].getTextSize(), pd));
        }

        String fee = o.getOrderCharge();
        // Only the exact string "0" hides the fee row. Any other value, such as "0.00", is
        // formatted and shown.
        if (!"0".equals(fee)) {
            setRowText(R.id.tvTitleFee, getCurrencySymbol() + AppUtils.formatAmount(fee));
        } else {
            setRowText(R.id.tvTitleFee, (CharSequence)null);
        }

        String discount = o.getOrderDiscount();
        if (!"0".equals(discount)) {
            // The coupon row uses its own "-¥" prefix, without the space that getCurrencySymbol
            // adds.
            setRowText(R.id.tvTitleCoupon, "-¥" + AppUtils.formatAmount(discount));
        } else {
            setRowText(R.id.tvTitleCoupon, (CharSequence)null);
        }

        // The refund row is visible only when applyOrderStatus reported a refund.
        setRowText(R.id.tvTitleRefund, isRefunded ? getString(R.string.hint_tradeinfo_refund) : null);
    }

    /**
     * Sets the status text and color from the pay status; when that status is PaymentStatus2.FKCG,
     * the deliver status decides as well. Returns true only for FKCG together with
     * OrderStatus.FFSB. A pay status matching none of the four codes leaves the view unchanged and
     * returns false.
     */
    public boolean applyOrderStatus(OrderEntity o, TextView tvState) {
        String status = o.getOrderPayStatus();
        boolean isRefunded = false;
        if (PaymentStatus2.FKCG.getCode().equals(status)) {
            if (OrderStatus.YFF.getCode().equals(o.getOrderDeliverStatus())) {
                tvState.setText(R.string.order_status_jiaofeichenggong);
                tvState.setTextColor(getResources().getColor(R.color.blue_light));
            } else if (OrderStatus.FFSB.getCode().equals(o.getOrderDeliverStatus())) {
                tvState.setText(R.string.order_status_tuikuan);
                tvState.setTextColor(getResources().getColor(R.color.red_light));
                isRefunded = true;
            } else {
                tvState.setText(R.string.order_status_zhifuchenggong);
                tvState.setTextColor(getResources().getColor(R.color.blue_light));
            }
        } else if (PaymentStatus2.DDGQ.getCode().equals(status)) {
            tvState.setText(R.string.order_status_dingdanguoqi);
            tvState.setTextColor(getResources().getColor(R.color.red_light));
        } else if (PaymentStatus2.WFK.getCode().equals(status)) {
            tvState.setText(R.string.order_status_weifukuan);
            tvState.setTextColor(getResources().getColor(R.color.red_light));
        } else if (PaymentStatus2.FKZ.getCode().equals(status)){
            tvState.setText(R.string.order_status_fukuanzhong);
            tvState.setTextColor(getResources().getColor(R.color.red_light));
        }
        return isRefunded;
    }

    protected int[] getTitleIds() {
        return titleIds;
    }

    protected int[] getValueIds() {
        return valueIds;
    }


    protected String getOrderNo() {
        // Returns the order number passed in by TradeInfoDetailTwoActivity, or an empty string
        // when the fragment has no arguments.
        return getArguments() != null ? getArguments().getString(TradeInfoDetailTwoActivity.EXTRA_ORDER_NO) : "";
    }

    public String getCurrencySymbol() {
        // The trailing space separates the symbol from the formatted amount.
        return "¥ ";
    }
}
