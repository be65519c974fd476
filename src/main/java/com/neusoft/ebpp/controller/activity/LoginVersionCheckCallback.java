/*
 * Turns the version-check result into update popups on the login screen. A failed check shows an
 * error popup whose retry button calls checkVersion again and whose close button kills the
 * process. A result with a newest version shows either a mandatory popup (update or kill) or an
 * optional one (update or dismiss). Each button action is a small UpdateDialogCallback class that
 * keeps this callback as its owner and reaches the activity through it.
 */
package com.neusoft.ebpp.controller.activity;

import android.text.Html;
import android.widget.TextView;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.customize.UpdateVersionPopup;
import com.neusoft.ebpp.model.action.VersionCheckCallback;
import com.neusoft.ebpp.model.entity.AppVersionEntity;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.utils.AppUtils;

class LoginVersionCheckCallback implements VersionCheckCallback {
    final LoginActivity activity;

    LoginVersionCheckCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError() {
        // The progress dialog is dismissed before the error popup is built, so the two never
        // overlap.
        AppUtils.dismissProgressDialog(activity);
        UpdateVersionPopup popup = new UpdateVersionPopup(activity);
        popup.setMessage(R.string.update_error, true);
        popup.showCloseButton();
        popup.setPositiveButton(R.string.retry, new RetryDialogAction(this));
        popup.setCloseCallback(new KillProcessDialogAction(this));
        popup.setTransparentBackground(false);
        popup.show(new TextView(activity));
    }

    @Override
    public void onResult(JsonResponse response) {
        // The fresh AppVersionEntity is handed to getObject; if entity still comes back null, no
        // popup is shown at all.
        AppVersionEntity entity = response.getObject("newestVersion", new AppVersionEntity());
        boolean isMandatory = response.getBoolean("isMandatory");

        if (entity != null) {
            // The mandatory popup has no negative button, and its close callback kills the
            // process, so updating is the only way to stay in the app.
            if (isMandatory) {
                UpdateVersionPopup popup = new UpdateVersionPopup(activity);
                popup.setTitle(entity.getVerTitle());
                // verDesc is parsed as HTML and turned into plain text before display.
                popup.setMessage(Html.fromHtml(entity.getVerDesc()).toString());
                popup.setPositiveButton(activity.getString(R.string.update_immediately),
                        new LoginMandatoryUpdateAction(this, entity));
                popup.setCloseCallback(new ProcessKillDialogAction(this));
                popup.show(new TextView(activity));
            } else {
                UpdateVersionPopup popup = new UpdateVersionPopup(activity);
                popup.setTitle(entity.getVerTitle());
                popup.setMessage(Html.fromHtml(entity.getVerDesc()).toString());
                popup.setPositiveButton(R.string.update_immediately, new LoginOptionalUpdateAction(this, entity));
                // Only the optional popup gets a "next time" button, which just dismisses it.
                popup.setNegativeButton(R.string.update_nexttime, new DismissDialogAction(this));
                popup.show(new TextView(activity));
            }
        }
    }
}
