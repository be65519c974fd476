/*
 * Rules returned for names containing the wangtong string: a hint from a string resource and a
 * keyword filter, with no id label.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class LianhePaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return context.getString(R.string.autopay_hint_lianhe);
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        // Keeps only the first item whose name contains the keyword, or all items when none does.
        return BillClassResolver.filterByKeyword("付费帐号", originalList);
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
