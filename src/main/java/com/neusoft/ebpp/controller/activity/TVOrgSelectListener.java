/*
 * Org dialog handler that records the chosen index and shows that org's name from the activity's
 * org list. It then reloads the bill-type items for that org and closes the dialog.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.DialogInterface;

import com.neusoft.ebpp.model.entity.OrgEntity;

/**
 * 机构下拉框操作后的处理。
 *
 */
class TVOrgSelectListener implements DialogInterface.OnClickListener{

	final TVActivity activity;
	/**
	 * 接收电视活动的指针。
	 * 
	 * @param activity 电视活动对象。
	 */
	TVOrgSelectListener(TVActivity activity){
		this.activity = activity;
	}
	
	/**
	 * 选择机构后的处理。此时需要重新读取账单类型列表。
	 */
	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.orgIndex = which;
		activity.orgText.setText(((OrgEntity) activity.orgs.get(activity.orgIndex)).getOrgName());
		activity.loadItems();
		dialog.dismiss();
	}
}
