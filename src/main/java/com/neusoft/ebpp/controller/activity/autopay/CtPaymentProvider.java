/*
 * Rules for names containing the ct string: a hint and an id label, both from string resources,
 * and a one-character keyword filter.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class CtPaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return context.getString(R.string.autopay_hint_dianxin);
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        // A one-character keyword can match more names than the longer keywords do, yet only the
        // first matching item is kept.
        return BillClassResolver.filterByKeyword("分", originalList);
    }

    @Override
    public boolean matches(SearchItemEntity item)
    {
        return false;
    }

    @Override
    public String getIdLabel(Context context)
    {
        return context.getString(R.string.equip_id_for_dianxin);
    }
}
