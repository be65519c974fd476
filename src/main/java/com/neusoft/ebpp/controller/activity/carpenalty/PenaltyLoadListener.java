/*
 * Receives loaded violation records for a car and decides what the hosting activity shows. When
 * nothing came back it shows an empty-state screen; otherwise it builds a list fragment from the
 * records that are not yet paid.
 */
package com.neusoft.ebpp.controller.activity.carpenalty;

import android.os.Bundle;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.PenaltyListener;
import com.neusoft.ebpp.model.entity.CarInfoEntity;
import com.neusoft.ebpp.model.entity.PenaltyItemEntity;
import com.neusoft.ebpp.utils.AppUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 违章记录加载到之后的事件监听（创建列表或显示无记录界面）
 *
 */
class PenaltyLoadListener implements PenaltyListener {
    final CarPenaltyListContainerActivity activity; // 违章列表发起的Activity
    private final CarInfoEntity cardInfo; // 车辆相关信息

    PenaltyLoadListener(CarPenaltyListContainerActivity activity, CarInfoEntity cardInfo) {
        this.activity = activity;
        this.cardInfo = cardInfo;
    }

    /**
     * 违章记录加完列表监听，有记录的，去掉已处理的记录后加载该fragment列表 如果没有记录，则进入提示信息界面
     *
     * @param list * 违章记录列表
     */
    @Override
    public void onPenaltyItems(List<PenaltyItemEntity> list) {
        // A null or empty list goes to the empty screen. A list whose items are all paid still
        // yields a list fragment, which then has an empty list.
        if (list == null || list.size() == 0) {
            activity.showEmptyFragment();
        } else {
            PenaltyListFragment contentFragment = new PenaltyListFragment();
            // The cast requires the hosting activity to implement PenaltyPayListener.
            contentFragment.setPayListener((PenaltyPayListener) activity);
            // 去掉已经处理过的
            Iterator<PenaltyItemEntity> itr = list.iterator();
            while (itr.hasNext()) {
                PenaltyItemEntity entity = itr.next();
                // Removes items in place from the given list. Comparing against the literal also
                // treats a null paid value as unpaid.
                if ("true".equals(entity.getPaid())) {
                    itr.remove();
                }
            }
            Bundle data = new Bundle();
            // The cast needs the list to be an ArrayList at runtime.
            data.putParcelableArrayList("list", (ArrayList<PenaltyItemEntity>) list);
            data.putString("cardno", AppUtils.getCarNumber(cardInfo));
            contentFragment.setArguments(data);
            activity.getSupportFragmentManager().beginTransaction().add(R.id.container, contentFragment)
                    .commit();
        }
    }
}
