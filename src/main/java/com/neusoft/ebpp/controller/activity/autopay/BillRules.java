/*
 * Contract for per-provider bill rules: a hint text, filtering of search items, a per-item match
 * test and an id label. The text methods may return null.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.List;

public interface BillRules
{
    String getHint(Context context);

    List<SearchItemEntity> filterEntities(List<SearchItemEntity> items);

    boolean matches(SearchItemEntity entity);

    String getIdLabel(Context context);
}
