/*
 * Builds the row views for a list of payment tools: card rows, a balance row, bind-new prompt rows
 * and spacers. Most rows inflate the shared paytool layout through createItem, which fills the
 * left and right texts and shows the arrow or sets it to GONE. createAutopayItem does the same
 * with its own layout. The builders are static and take their inflater, strings and resources from
 * the parent's context, so callers need no factory instance.
 */
package com.neusoft.ebpp.controller.views;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.BankCard;
import com.neusoft.ebpp.model.entity.Ffb;
import com.neusoft.ebpp.model.entity.FftCard;
import com.neusoft.ebpp.utils.AppUtils;
import com.neusoft.ebpp.utils.SpannedTextUtils;

public class PayToolItemFactory {

    public final static int DEFAULT_ITEM_ID = 10086;

    private Context context;

    PayToolItemFactory(Context context) {
        this.context = context;
    }

    public static View createItem(LayoutInflater inflater, ViewGroup parent,
            CharSequence textLeft, CharSequence textRight, boolean arrow) {
        // Inflating with attachToRoot false lets the parent supply layout params while the caller
        // decides where the row is added; a null text leaves that TextView empty.
        View itemView = inflater.inflate(
                R.layout.layout_paytool_listitem, parent, false);
        ((TextView) itemView.findViewById(R.id.text_left)).setText(textLeft);
        ((TextView) itemView.findViewById(R.id.text_right)).setText(textRight);
        if (arrow) {
            itemView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        } else {
            // GONE takes the arrow out of layout completely, rather than leaving a blank gap.
            itemView.findViewById(R.id.arrow).setVisibility(View.GONE);
        }
        return itemView;
    }

    /**
     * Left text only: the right text is null and the arrow is hidden.
     */
    public static View createFftCardItem(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(parent
                .getContext());
        String left = parent.getContext().getString(
                R.string.fft_card);
        return createItem(inflater, parent, left, null, false);
    }

    /**
     * Shared by the two bind-new rows: the text comes from res, with a gray add icon in front of
     * it, light gray text colour and a visible arrow.
     */
    private static View createAddItem(ViewGroup parent, int res) {
        LayoutInflater inflater = LayoutInflater.from(parent
                .getContext());
        Context context = parent.getContext();
        View convertView = inflater.inflate(
                R.layout.layout_paytool_listitem, parent, false);
        TextView tv = ((TextView) convertView
                .findViewById(R.id.text_left));
        tv.setText(context.getString(res));

        Drawable addDrawable = context.getResources().getDrawable(
                R.drawable.empty_add_gray);
        // setCompoundDrawables draws nothing unless bounds are set. The icon is a square as tall
        // as the text size in pixels, for example 42x42 for a 42px text size.
        addDrawable.setBounds(0, 0, (int) tv.getTextSize(),
                (int) tv.getTextSize());
        tv.setCompoundDrawables(addDrawable, null, null, null);

        convertView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        tv.setTextColor(context.getResources().getColor(
                R.color.gray_light_text));
        return convertView;
    }

    public static View createBankCardItem(ViewGroup parent, BankCard card) {
        LayoutInflater inflater = LayoutInflater.from(parent
                .getContext());
        Context context = parent.getContext();
        String large = card.getIssInsName();
        // The suffix starts with two spaces so it stands apart from the issuer name once both are
        // in one TextView.
        String small = "  " + AppUtils.getCardTypeName(context, card.getCardType())
                + AppUtils.getCardTail(context, card.getCardNo());
        // Both texts are null here because the left text is set next as an issuer name followed by
        // a smaller suffix.
        View itemView = createItem(inflater, parent, null, null, false);
        SpannedTextUtils.setTextWithSmallSuffix(
                ((TextView) itemView.findViewById(R.id.text_left)),
                large, small);
        return itemView;
    }

    public static View createBaoItem(ViewGroup parent, Ffb ffb) {
        String pay_bao = parent.getContext().getString(R.string.pay_bao);

        StringBuilder builder = new StringBuilder();
        // The right text is the rmb string, a space, then the formatted balance.
        builder.append(parent.getContext().getString(R.string.rmb)).append(" ");
        builder.append(AppUtils.formatMoney(ffb.getBalance()));
        String largePart = builder.toString();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return createItem(inflater, parent, pay_bao, largePart, false);
    }

    public static View createVipCardItem(ViewGroup parent, FftCard card) {
        StringBuilder builder = new StringBuilder();
        // The left text is the vip_card string followed directly by the card tail, with no
        // separator added here.
        builder.append(parent.getContext().getString(R.string.vip_card));
        builder.append(AppUtils.getCardTail(parent.getContext(),
                card.getCardNo()));
        return createItem(LayoutInflater.from(parent.getContext()),
                parent, builder.toString(), null, false);
    }

    /**
     * Same as createItem, but inflates the autopay account row layout, which must also contain
     * text_left, text_right and arrow ids or the lookups below fail.
     */
    public static View createAutopayItem(LayoutInflater inflater,
            ViewGroup parent, CharSequence textLeft, CharSequence textRight,
            boolean arrow) {
        View itemView = inflater.inflate(
                R.layout.layout_autopayacc_listitem, parent, false);
        ((TextView) itemView.findViewById(R.id.text_left)).setText(textLeft);
        ((TextView) itemView.findViewById(R.id.text_right)).setText(textRight);
        if (arrow) {
            itemView.findViewById(R.id.arrow).setVisibility(View.VISIBLE);
        } else {
            itemView.findViewById(R.id.arrow).setVisibility(View.GONE);
        }
        return itemView;
    }

    public static View createBindNewCardItem(ViewGroup parent) {
        return createAddItem(parent, R.string.bind_new_card_paytool);
    }

    public static View createBindNewVipItem(ViewGroup parent) {
        return createAddItem(parent, R.string.bind_new_vip_paytool);
    }

    public static View createSpacerItem(ViewGroup parent) {
        // Has no text or children; the list_item_normal background is all it shows, and its size
        // comes from the parent's layout.
        View spacer = new View(parent.getContext());
        spacer.setBackgroundResource(R.drawable.list_item_normal);
        return spacer;
    }
}
