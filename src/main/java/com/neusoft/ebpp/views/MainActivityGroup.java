/*
 * Supplies the base activity group with the setup of a four-tab main screen: the radio button ids,
 * each button's index, the icons shown unpressed and pressed, the tab titles and the first
 * activity class of each tab. The five arrays are parallel, so position i in each describes the
 * same tab, and getButtonIndexMap maps the i-th button id to i. Each method builds a new array or
 * map on every call.
 */
package com.neusoft.ebpp.views;

import android.app.Activity;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.commons.base.BaseActivityGroup;
import com.neusoft.ebpp.views.accountmanager.AccountManagerActivity;
import com.neusoft.ebpp.views.customer.CustomerActivity;
import com.neusoft.ebpp.views.mybill.MyBillActivity;
import com.neusoft.ebpp.views.querypay.HomePageActivity;

import java.util.HashMap;

/**
 * EBPP 主页面<br>
 * 继承基础类
 * 
 */
public class MainActivityGroup extends BaseActivityGroup {

    @Override
    protected final HashMap<Integer, Integer> getButtonIndexMap() {
        // 所有的按钮
        HashMap<Integer, Integer> buttonIds = new HashMap<Integer, Integer>();
        // Indexes 0 to 3 must match the positions of the same ids in getButtonIds and of the
        // entries in the icon, title and activity arrays. Adding or reordering a tab means
        // changing all of them together.
        buttonIds.put(R.id.activity_group_radioButton0, 0);
        buttonIds.put(R.id.activity_group_radioButton1, 1);
        buttonIds.put(R.id.activity_group_radioButton2, 2);
        buttonIds.put(R.id.activity_group_radioButton3, 3);

        return buttonIds;
    }

    @Override
    protected final int[] getButtonIds() {
        // 单选按钮ID
        int ids[] = new int[] { R.id.activity_group_radioButton0,
                R.id.activity_group_radioButton1, R.id.activity_group_radioButton2,
                R.id.activity_group_radioButton3 };
        return ids;
    }

    @Override
    protected final int[] getNormalIconIds() {
        // 未点击Icon
        int iconIds[] = new int[] { R.drawable.homebtn, R.drawable.elebill_little,
                R.drawable.manager_little, R.drawable.usercenter_little };
        return iconIds;
    }

    @Override
    protected final int[] getPressedIconIds() {
        // 点击后的icon
        int clickIds[] = new int[] { R.drawable.homebtn_click,
                R.drawable.elebillclick_little, R.drawable.mangerclick_little,
                R.drawable.usercenter_click_little };

        return clickIds;
    }

    @Override
    protected final String[] getTitles() {
        // 文字
        String titles[] = new String[] {
                getString(R.string.main_homepage), getString(R.string.main_myele),
                getString(R.string.main_myaccount), getString(R.string.main_account) };
        return titles;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final Class<? extends Activity>[] getActivityClasses() {
        // 首Activity数组
        final Class<? extends Activity> activities[] = new Class[] {
                HomePageActivity.class, MyBillActivity.class,
                AccountManagerActivity.class, CustomerActivity.class };

        return activities;
    }

}
