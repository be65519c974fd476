/*
 * Listens for activation to finish and, when the activating screen holds a password, opens the
 * login screen with the cached phone number as username and that password. A null password starts
 * nothing.
 */
package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;

class ActivationSuccessLoginHandler implements com.neusoft.ebpp.model.action.RegisterListener
{
  final ActivateFFBActivity activateFFBActivity;

  ActivationSuccessLoginHandler(ActivateFFBActivity activateFFBActivity)
  {
    this.activateFFBActivity = activateFFBActivity;
  }

  @Override
  public void onComplete() {
    if (this.activateFFBActivity.password != null) {
      Bundle bundle = new Bundle();
      bundle.putString("username", (String)com.neusoft.ebpp.model.session.AppPreferences.getInstance().getCachedValue("phonenumber"));
      bundle.putString("password", this.activateFFBActivity.password);
      // The cache is cleared only after the phone number has been copied out of it into the
      // bundle.
      com.neusoft.ebpp.model.session.AppPreferences.getInstance().clearCache();
      Intent intent = new Intent(this.activateFFBActivity, LoginActivity.class);
      intent.putExtras(bundle);
      // The existing login screen is reused and the screens above it are dropped.
      intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activateFFBActivity.startActivity(intent);
    }
  }
}
