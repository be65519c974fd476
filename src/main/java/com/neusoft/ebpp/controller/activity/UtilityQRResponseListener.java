/*
 * Handles the JSON reply to a barcode bill search by wrapping it in a JsonResponse. On success it
 * shows a no-bill state, goes straight to payment for one bill, or reloads the org list for
 * several. Failed replies go to token-expiry handling or show the server's message, and a null
 * reply shows a request-failed toast.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.BillJsonAction;
import com.neusoft.ebpp.model.action.JsonSearchListener;
import com.neusoft.ebpp.model.entity.BillEntity;
import com.neusoft.ebpp.model.net.JsonResponse;

import java.util.List;

import org.json.JSONObject;

/**
 * 扫描条码后的处理接口。
 *
 */
class UtilityQRResponseListener implements JsonSearchListener {

	final UtilityQRCodeActivity activity;
	private final BillJsonAction callback;
	/**
	 * 接收需要响应条码扫描结果的活动以及访问类。
	 * 
	 * @param activity 扫描条码活动。
	 * @param callback 条码访问对象。
	 */
	UtilityQRResponseListener(UtilityQRCodeActivity activity, BillJsonAction callback){
		this.activity = activity;
		this.callback = callback;
	}
	
	/**
	 * 从扫描结束后的响应。只有一个账单时直接进入缴费页面，否则加载机构列表。
	 */
	@Override
	public void onResult(JSONObject result) {
		if(result != null){
			JsonResponse response = new JsonResponse(result);
			if(response.isSuccess()){
				List<BillEntity> bills = response.getNonEmptyList("billList", new BillEntity());
				// An empty result hides the reminder, shows the no-bill text and removes any
				// earlier org entries.
				if(bills == null || bills.isEmpty()){
					activity.remindText.setVisibility(View.GONE);
					activity.noBillText.setVisibility(View.VISIBLE);
					activity.orgsLayout.removeAllViews();
				}else{
					activity.orgsLayout.removeAllViews();
					//如果只有一个项，直接进入单个项处理；否则进入列表处理。
					if(bills.size() == 1){
						BillEntity bill = bills.get(0);
						// Reuses the activity's scanIntent, pointing it at the payment screen and
						// filling it from the single bill.
						activity.scanIntent.setClass(activity, PayBillActivity.class);
						activity.scanIntent.putExtra("product", bill.getProductId());
						activity.scanIntent.putExtra("barCode", bill.getBillBarcode());
						activity.scanIntent.putExtra("orgName", bill.getBillOrgName());
						activity.scanIntent.putExtra("billNoTypeName", activity.getString(R.string.barcode));
						activity.scanIntent.putExtra("orgId", bill.getBillOrg());
						activity.startActivity(activity.scanIntent);
					}else{
						activity.loadOrgs();
					}
				}
			}else{
				// A retry code hands recovery to the bill action. Other failures only show the
				// returned message.
				if(response.isRetryCode()){
					this.callback.handleTokenExpired(activity);
				}else{
					Toast.makeText(activity, response.getReturnMessage(), Toast.LENGTH_SHORT).show();
				}
			}
		}else{
			Toast.makeText(activity, R.string.request_faild, Toast.LENGTH_LONG).show();
		}
	}

}
