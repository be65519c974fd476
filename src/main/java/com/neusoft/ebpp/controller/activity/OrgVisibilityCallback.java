/*
 * Runs after the query service has its organisation list. It shows the payment success screen's
 * open button when the order's buyer id matches an organisation whose autoPay is "1". A null or
 * empty list leaves the button unchanged.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;

import com.neusoft.ebpp.model.entity.OrderEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;

import java.util.List;

class OrgVisibilityCallback implements com.neusoft.ebpp.model.action.CompletionCallback {
	private final OrderEntity order;
	final PaySuccessActivity paySuccessActivity;

	OrgVisibilityCallback(PaySuccessActivity paySuccessActivity, OrderEntity orderEntity) {
		this.paySuccessActivity = paySuccessActivity;
		this.order = orderEntity;
	}

	@Override
	public void onComplete() {
		List<OrgEntity> orgs = this.paySuccessActivity.queryService.getOrgList();
		if ((orgs != null) && (!orgs.isEmpty()))
			for (int i = 0;; ++i) {
			    if(i >= orgs.size())break;
				// "1".equals(...) keeps a null autoPay from throwing. This code can only make the
				// button visible and never hides it.
				if ((this.order.getBuyerId().equals(((OrgEntity) orgs.get(i)).getOrgId()))
						&& ("1".equals(((OrgEntity) orgs.get(i))
								.getAutoPay())))
					this.paySuccessActivity.openButton.setVisibility(View.VISIBLE);
			}
	}
}
