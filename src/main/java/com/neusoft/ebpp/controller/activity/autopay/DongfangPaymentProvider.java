/*
 * Rules for names containing the dongfang string: a keyword filter on item names and an id label
 * from a resource, but no hint.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class DongfangPaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return null;
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        return BillClassResolver.filterByKeyword("用户证号", originalList);
    }

    @Override
    public boolean matches(SearchItemEntity item)
    {
        return false;
    }

    @Override
    public String getIdLabel(Context context)
    {
        // The label comes from its own resource, separate from the label the ct provider uses.
        return context.getString(R.string.equip_id_for_dongfang);
    }
}
