/*
 * Fallback rules used when no provider string matches: no hint, no id label and no filtering.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class DefaultPaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return null;
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        return originalList;
    }

    @Override
    public boolean matches(SearchItemEntity item)
    {
        // Matches only when needPwd equals the string 1. A null needPwd gives false without
        // throwing, because the literal is the receiver of equals.
        return "1".equals(item.getNeedPwd());
    }

    @Override
    public String getIdLabel(Context context)
    {
        return null;
    }
}
