package com.neusoft.ebpp.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.controller.activity.AddBankCardActivity;
import com.neusoft.ebpp.model.session.AppPreferences;

/**
 * 信用卡还款需要实名认证。实名信息（userAuth、realname）在绑定银行卡时保存。
 */
public class PermissionUtils {

	/**
	 * Only the stored string "true" counts as authenticated.
	 */
	public static boolean hasPermission(Context context) {
		// A null value counts as not authenticated, since equals is called on the literal. The
		// preference is read on every call, so no restart is needed.
		return "true".equals(AppPreferences.getInstance().getStringValue(context, "userAuth"));
	}

	/**
	 * Opens the bind-card screen, which authenticates the user; it answers RESULT_OK to
	 * onActivityResult with the given request code once a card is bound.
	 */
	public static void requestPermission(Activity activity, int requestCode, boolean showHint) {
		// The toast only explains the jump; the screen opens either way.
		if (showHint) {
			AppUtils.showToast(activity, R.string.credit_card_go_to_realname);
		}
		activity.startActivityForResult(new Intent(activity, AddBankCardActivity.class), requestCode);
	}
}
