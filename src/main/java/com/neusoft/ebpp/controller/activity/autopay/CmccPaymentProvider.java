/*
 * Rules for one provider: a hint taken from a string resource, a keyword filter on item names, and
 * no id label.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

class CmccPaymentProvider implements BillRules
{
    @Override
    public String getHint(Context context)
    {
        return context.getString(R.string.autopay_hint_yidong);
    }

    @Override
    public List<SearchItemEntity> filterEntities(List<SearchItemEntity> originalList)
    {
        return BillClassResolver.filterByKeyword("手机号码", originalList);
    }

    @Override
    public boolean matches(SearchItemEntity item)
    {
        // Every item matches. The other providers either match no item or match only items whose
        // needPwd is 1.
        return true;
    }

    @Override
    public String getIdLabel(Context context)
    {
        return null;
    }
}
