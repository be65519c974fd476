/*
 * Drives the autopay confirmation as a chain of dialog steps in the given activity. start
 * dismisses any step already shown and gets a pay tool, either cached in
 * PayActivity.selectedPayTool or queried. PayToolLoadCallback then shows the cancel step or
 * queries account info, which AccountInfoCallback turns into the next step. Every step is an
 * AutoPayStepDialog created by showStep and shown with the project id as its fragment tag, which
 * is how dismissStep and start find the current step.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.neusoft.ebpp.controller.activity.pay.PayActivity;
import com.neusoft.ebpp.model.action.AutopayAccInfoCallback;
import com.neusoft.ebpp.model.action.PayToolListener;
import com.neusoft.ebpp.model.action.PayToolRequest;

public class AutoPayConfirmHelper {
  private static final String TAG = "AutoPayConfirmHelper";
  private static final boolean DEBUG = false;

  public static final String PAY_PASSWORD_KEY = "KEY_PAY_PASSWORD";
  public static final String DATA_BUNDLE_KEY = "KEY_DATA_BUNBLE";

  FragmentActivity activity;
  /**
   * Fragment tag for every step dialog this helper shows.
   */
  private String projectId;
  ArgResolver listener;
  private PayToolListener payToolCallback = new PayToolLoadCallback(this);
  AutopayAccInfoCallback accountCallback = new AccountInfoCallback(this);

  public AutoPayConfirmHelper(FragmentActivity activity, String projectId, ArgResolver listener) {
    this.activity = activity;
    this.projectId = projectId;
    this.listener = listener;
  }

  /**
   * The class must extend AutoPayStepDialog and have a public no-arg constructor; if creation
   * fails the step is only logged and nothing is shown.
   */
  final void showStep(Class<?> fragmentClass, Parcelable data) {
    try {
      FragmentManager fragmentManager = activity.getSupportFragmentManager();
      AutoPayStepDialog fragment = (AutoPayStepDialog) fragmentClass.newInstance();

      if (fragment != null) {
        fragment.setConfirmHelper(this);
        // Arguments are set only when data is given, so a step shown with null has none; the data
        // is stored under DATA_BUNDLE_KEY.
        if (data != null) {
          Bundle bds = new Bundle();
          bds.putParcelable(DATA_BUNDLE_KEY, data);
          fragment.setArguments(bds);
        }
        fragment.show(fragmentManager, projectId);
      }
    } catch (InstantiationException e) {
      e.printStackTrace();
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    }

  }

  public void dismissStep() {
    DialogFragment previous = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(projectId);
    if (previous != null) {
      previous.dismiss();
    }
  }

  public void start() {
    DialogFragment previous = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(projectId);

    if (previous != null) {
      previous.dismiss();
    }

    // A cached pay tool is reused across runs; only when none is cached is one queried, with empty
    // strings for the first three parameters.
    if (PayActivity.selectedPayTool == null) {
      new PayToolRequest(activity).queryPayTool("", "", "", true, payToolCallback);
    } else {
      payToolCallback.onPayTool(PayActivity.selectedPayTool);
    }
  }
}
