package com.neusoft.ebpp.controller.activity;

import android.content.Intent;
import android.os.Bundle;

class ActivationSuccessLoginHandler implements com.neusoft.ebpp.model.action.RegisterListener
{
  final ActivateFFBActivity activateFFBActivity;

  ActivationSuccessLoginHandler(ActivateFFBActivity paramActivateFFBActivity)
  {
    this.activateFFBActivity = paramActivateFFBActivity;
  }

  /**
   * Does nothing when no password was passed in.
   */
  @Override
  public void onComplete() {
    if (this.activateFFBActivity.password != null) {
      Bundle localBundle = new Bundle();
      // Reads the phone number before clearCache(), since clearing removes it.
      localBundle.putString("username", (String)com.neusoft.ebpp.model.session.AppPreferences.getInstance().getCachedValue("phonenumber"));
      localBundle.putString("password", this.activateFFBActivity.password);
      com.neusoft.ebpp.model.session.AppPreferences.getInstance().clearCache();
      Intent localIntent = new Intent(this.activateFFBActivity, LoginActivity.class);
      localIntent.putExtras(localBundle);
      // The existing login screen is reused and the screens above it are dropped.
      localIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      this.activateFFBActivity.startActivity(localIntent);
    }
  }
}
