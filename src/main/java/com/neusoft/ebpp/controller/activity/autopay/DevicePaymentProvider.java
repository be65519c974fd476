/*
 * Rules for names containing the tietong string: only a keyword filter, with no hint, no id label
 * and no matching items.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class DevicePaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return null;
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        // If no item name contains the keyword, the whole list is returned unchanged.
        return BillClassResolver.filterByKeyword("设备号码", originalList);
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
