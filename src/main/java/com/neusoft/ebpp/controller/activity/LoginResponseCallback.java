/*
 * Handles the login response. On success it stores the token and username, handles the saved
 * password, then fetches the announcement and checks the session. A failure shows the server
 * message, and a null response shows a generic error.
 */
package com.neusoft.ebpp.controller.activity;

import android.widget.Toast;

import com.neusoft.ebpp.R;
import com.neusoft.ebpp.model.action.LoginListener;
import com.neusoft.ebpp.model.net.JsonResponse;
import com.neusoft.ebpp.model.session.AppPreferences;

class LoginResponseCallback implements LoginListener {
    final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(JsonResponse response) {
        if (response != null) {

            if (response.isSuccess()) {

                String token = response.getString("token");

                AppPreferences.getInstance().saveToken(token, activity);
                // The username comes from the input field, not from the response, so it is exactly
                // what was typed, trimmed.
                AppPreferences.getInstance().saveUsername(activity,
                        activity.usernameInput.getText().toString().trim());

                if (activity.savePasswordCheck.isChecked()) {

                    activity.savePassword();

                    AppPreferences.getInstance().savePassword("", activity);
                }

                // Both follow-up calls run only after the token is stored.
                activity.fetchAnnouncement();

                activity.checkSession();
            } else {
                // Return code 9998 gets a message dialog; every other failure code gets a long
                // toast with the same returnMessage.
                if (response.getReturnCode().equals("9998")) {
                    activity.showMessageDialog(response.getReturnMessage());
                } else {
                    Toast.makeText(activity, response.getReturnMessage(), Toast.LENGTH_LONG).show();
                }
            }
        } else {
            // A null response has no return message, so the fixed request_faild string is shown.
            Toast.makeText(activity, R.string.request_faild, Toast.LENGTH_LONG).show();
        }
    }
}
