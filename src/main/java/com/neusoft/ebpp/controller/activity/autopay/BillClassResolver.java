/*
 * Chooses the BillRules implementation for a payment item from its name, and supplies the shared
 * keyword filter that five of those rules use. selectProvider tests the name against six localized
 * string resources in a fixed order and falls back to a default rule. A rule's filterEntities may
 * then call filterByKeyword to narrow a list of search items.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.entity.SearchItemEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 运营商的缴费筛选规则
 */
public class BillClassResolver
{
    private static final String mobileFilter = "手机号码";// 拆分移动
    private static final String telecomFilter = "分";// 拆分电信
    private static final String eastFilter = "用户证号";// 拆分东方
    private static final String accountFilter = "付费帐号";// 拆分联合
    private static final String deviceIdFilter = "设备号码";// 拆分铁通

    /**
     * These are shared, stateless rule instances; selectProvider returns these same objects rather
     * than creating new ones.
     */
    public static final BillRules ctProvider = new CtPaymentProvider();
    public static final BillRules cmccProvider = new CmccPaymentProvider();
    public static final BillRules wangtongProvider = new LianhePaymentProvider();
    public static final BillRules dongfangProvider = new DongfangPaymentProvider();
    public static final BillRules runxunProvider = new NoFilterPaymentProvider();
    public static final BillRules tietongProvider = new DevicePaymentProvider();
    public static final BillRules defaultProvider = new DefaultPaymentProvider();

    /**
     * The first resource string found in name wins, so a name containing both the ct and cmcc
     * strings gets ctProvider. Matching is by substring and is case-sensitive. A name that matches
     * none of the strings gets defaultProvider.
     */
    public static BillRules selectProvider(Context context, String name)
    {
        return name.contains(context.getString(R.string.ct)) ? ctProvider
                : name.contains(context.getString(R.string.cmcc)) ? cmccProvider
                        : name.contains(context.getString(R.string.dongfang)) ? dongfangProvider
                                : name.contains(context.getString(R.string.wangtong)) ? wangtongProvider
                                        : name.contains(context.getString(R.string.runxun)) ? runxunProvider
                                                : name.contains(context.getString(R.string.tietong)) ? tietongProvider
                                                        : defaultProvider;
    }

    /**
     * Returns a list with at most one item: the first entity whose name contains target. When
     * nothing matches, the original list itself is returned rather than a copy, so the caller gets
     * every item back.
     */
    static List<SearchItemEntity> filterByKeyword(String target, List<SearchItemEntity> originalList)
    {
        List<SearchItemEntity> results = new ArrayList<SearchItemEntity>();
        for (SearchItemEntity entity : originalList)
        {
            if (entity.getItemName().contains(target))
            {
                results.add(entity);
                // Stops at the first hit, so any later matching entities are dropped.
                break;
            }
        }
        return results.size() > 0 ? results : originalList;
    }
}
