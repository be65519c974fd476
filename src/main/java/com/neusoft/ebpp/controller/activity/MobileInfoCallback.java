/*
 * Fills MobileRechargeActivity from the phone-number lookup response. On success with a non-null
 * mobileInfo, it shows province and carrier, turns the amount row into a clickable picker, and
 * preselects the first provider with its amount and remind text. An empty provider list clears the
 * labels but keeps mobileInfo. Every other path falls through to the final block, which clears the
 * labels and sets mobileInfo to null. Those paths are a null mobileInfo, a retry code, an error
 * code and a null response.
 */
package com.neusoft.ebpp.controller.activity;

import android.view.View;
import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.JsonCallback;
import com.neusoft.ebpp.model.entity.MobileInfoEntity;
import com.neusoft.ebpp.model.entity.MobileProviderEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;

import org.json.JSONObject;

class MobileInfoCallback implements JsonCallback {
    final MobileRechargeActivity activity;

    MobileInfoCallback(MobileRechargeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(JSONObject response) {

        // The keyboard is hidden before any outcome is handled.
        AppUtils.hideSoftInput(activity, activity.phoneEdit);
        if (response != null) {
            JsonResponse json = new JsonResponse(response);

            if (json.isSuccess()) {
                activity.mobileInfo = json.getObject("mobileInfo", new MobileInfoEntity());

                if (activity.mobileInfo != null) {

                    activity.localeText.setText(activity.mobileInfo.getProvinceName());
                    activity.operatorText.setText(activity.mobileInfo.getCorp());

                    activity.amountLayout.setBackgroundResource(R.drawable.selector_btn);
                    // The activity itself handles taps on the amount row through its own onClick.
                    activity.amountLayout.setOnClickListener(activity);
                    activity.arrowIcon.setVisibility(View.VISIBLE);
                    activity.amountEdit.setVisibility(View.GONE);
                    activity.amountText.setVisibility(View.VISIBLE);

                    // selectedIndex is reset to 0 to match the first provider picked below;
                    // MobileProviderSelectListener later updates both.
                    activity.selectedIndex = 0;
                    if (activity.mobileInfo.getProviderList() != null && !activity.mobileInfo.getProviderList().isEmpty()) {
                        activity.provider = (MobileProviderEntity) activity.mobileInfo.getProviderList().get(0);
                        String feeCent = activity.provider.getRechargeFee();
                        activity.amountText.setText(AppUtils.formatAmount(feeCent));

                        String prestoreCent = activity.provider.getRechargeAmount();
                        // This second setText replaces the first, so amountText ends up showing
                        // the recharge amount, not the fee.
                        activity.amountText.setText(AppUtils.formatAmount(prestoreCent));

                        // Example: an amount of "100" and a fee of "99.8" give pre_fee followed by
                        // the formatted fee; an equal or smaller amount gives pay_fee.
                        // Float.valueOf throws NumberFormatException on non-numeric strings.
                        if (Float.valueOf(prestoreCent) > Float.valueOf(feeCent)) {
                            activity.remindText.setText(activity.getString(R.string.pre_fee) + AppUtils.formatAmount(feeCent)
                                    + activity.getString(R.string.yuan));
                        } else {
                            activity.remindText.setText(activity.getString(R.string.pay_fee) + AppUtils.formatAmount(feeCent)
                                    + activity.getString(R.string.yuan));
                        }
                        return;
                    } else {
                        // With no providers the labels are cleared, but mobileInfo stays set,
                        // unlike the fall-through path at the end.
                        activity.localeText.setText("");
                        activity.operatorText.setText("");
                        activity.amountText.setText("");
                        return;
                    }

                }

            } else if (json.isRetryCode()) {
                // A retry code means the token expired and leads back to login; the fields below are
                // still cleared.
                activity.mobileInfoService.handleTokenExpired(activity);
            } else {
                Toast.makeText(activity, json.getReturnMessage(), Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(activity, R.string.request_faild, Toast.LENGTH_LONG).show();
        }

        // Reached by every path that did not return above, so no stale lookup is left shown or
        // stored.
        activity.localeText.setText("");
        activity.operatorText.setText("");
        activity.amountText.setText("");
        activity.mobileInfo = null;
    }
}
