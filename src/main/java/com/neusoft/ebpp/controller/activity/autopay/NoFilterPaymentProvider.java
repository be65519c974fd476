/*
 * Rules for names containing the runxun string that change nothing: the list passes through as
 * given, no item matches, and both hint and id label are null.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class NoFilterPaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return null;
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        // The same list object is returned, so a caller that edits it also edits the input.
        return originalList;
    }

    @Override
    public boolean matches(SearchItemEntity item)
    {
        return false;
    }

    @Override
    public String getIdLabel(Context context)
    {
        return null;
    }
}
