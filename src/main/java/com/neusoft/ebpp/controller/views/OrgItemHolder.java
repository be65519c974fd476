/*
 * Wraps one list-row view and its primary text, secondary text and arrow children. The children
 * are looked up once in the constructor, so callers can set texts, click handling and arrow
 * visibility without searching the row again.
 */
package com.neusoft.ebpp.controller.views;

import android.view.View;
import android.widget.TextView;

import com.neusoft.ebpp.R;

import junit.framework.Assert;

public class OrgItemHolder {
    private View itemView;
    public TextView primaryText;
    public TextView secondaryText;
    private View arrowView;

    public OrgItemHolder(View itemView) {
        super();
        // A null row fails fast here with a JUnit assertion error, before any child lookup.
        Assert.assertTrue(itemView != null);
        this.itemView = itemView;
        primaryText = (TextView) itemView.findViewById(R.id.primary);
        secondaryText = (TextView) itemView.findViewById(R.id.secondry);
        arrowView = itemView.findViewById(R.id.arrow);
    }

    public OrgItemHolder(View itemView, int id) {
        // Finds the row inside a larger layout by id; if the id is not found, the null result
        // fails the assertion in the other constructor.
        this(itemView.findViewById(id));
    }

    /**
     * Its result does not depend on this holder: it builds a new holder on base and fills its
     * texts from the bill_org and ple_choose_org string resources.
     */
    public OrgItemHolder create(View base) {
        OrgItemHolder holder = new OrgItemHolder(base);
        holder.setPrimaryText(base.getContext().getString(R.string.bill_org));
        holder.setSecondaryText(base.getContext().getString(
                R.string.ple_choose_org));
        return holder;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setPrimaryText(String text) {
        primaryText.setText(text);
    }

    public void setArrowVisible(boolean visible) {
        // INVISIBLE keeps the arrow's space in the row, so the other children do not shift when it
        // is hidden.
        if (visible)
            arrowView.setVisibility(View.VISIBLE);
        else
            arrowView.setVisibility(View.INVISIBLE);
    }

    public void setSecondaryText(String text) {
        secondaryText.setText(text);
    }
}
