/*
 * When the pay task completes, this callback scans the task's organisation list for entries whose
 * org id equals the order's buyer id. It shows the activity's open button when such an entry's
 * auto-pay flag is the string "1". It reads payTask and openButton directly from the activity, so
 * both must be set before onComplete runs.
 */
package com.neusoft.ebpp.controller.activity.pay;

import android.view.View;

import com.neusoft.ebpp.model.action.CompletionCallback;
import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;

import java.util.List;

/**
 *缴费成功判断是否需要自动缴费功能并显示按钮
 *
 */
class PaySuccessOrgCallback implements CompletionCallback {
	final NewPaySuccessActivity activity;
	private final OrderEntity orderEntity;

	/**设置构造函数
	* @param activity
	* @param orderEntity
	*/
	PaySuccessOrgCallback(NewPaySuccessActivity activity, OrderEntity orderEntity) {
		this.activity = activity;
		this.orderEntity = orderEntity;
	}

	@Override
	public void onComplete() {
		List<OrgEntity> orgList = activity.payTask.getOrgList();
       
        if(orgList !=null && !orgList.isEmpty())
        {
            for(int i=0;i<orgList.size();i++)
            {
                // Every matching entry is checked. The button is only ever made visible here,
                // never hidden.
                if(orderEntity.getBuyerId().equals(orgList.get(i).getOrgId())){
                    if("1".equals(orgList.get(i).getAutoPay()))
                    {
                        activity.openButton.setVisibility(View.VISIBLE);
                    }
                }
            }
            
        }
		
	}


}
