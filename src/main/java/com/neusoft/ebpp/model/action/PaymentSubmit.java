/*
 * Runs a two-step request. submit shows a cancellable loading dialog and starts a ListOrgTask. Its
 * reply makes PaymentSubmitListener call submitRequest, which starts a ListSearchItemTask.
 * PaymentSubmitRequestListener then calls the stored callback and closes the dialog.
 */
package com.neusoft.ebpp.model.action;

import android.content.Context;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.base.BaseRequester;
import com.neusoft.ebpp.model.task.ListOrgTask;
import com.neusoft.ebpp.model.task.ListSearchItemTask;
import com.neusoft.ebpp.model.session.AppPreferences;
import com.neusoft.ebpp.utils.AppUtils;

/**
 * @see PaymentSubmitListener
 */
public class PaymentSubmit extends BaseRequester {

	private Context context;

	PaymentCallback callback;

	public PaymentSubmit(Context context) {
		this.context = context;
	}

	public void submit(String orderNum, PaymentCallback callback) {
		this.callback = callback;
		String userId = AppUtils.getUserId();
		String token = AppPreferences.getInstance().getToken(context);
		// This one array feeds both tasks, so each sees user id, token and order number in that
		// order.
		String[] params = { userId, token, orderNum };
		ListOrgTask task = new ListOrgTask(new PaymentSubmitListener(this,
				params), context);
		showProgressDialog(
				context,
				context.getString(R.string.progress_loading),
				new PaymentCancelListener(this, task));
		task.execute(params);
	}

	public void submitRequest(String[] params) {
		new ListSearchItemTask(new PaymentSubmitRequestListener(this), context)
				.execute(params);
	}

}
