/*
 * Runnable that CreditcardListActivity posts to its decor view so the permission request runs
 * later on the main thread.
 */
package com.neusoft.ebpp.controller.activity.payoffcreditcard;

import com.neusoft.ebpp.utils.PermissionUtils;

class PermissionRequestTask implements Runnable
{
    private final CreditcardListActivity activity;

    PermissionRequestTask(CreditcardListActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public void run()
    {
        // 123 must match CreditcardListActivity.REQUEST_CODE, which onActivityResult checks.
        PermissionUtils.requestPermission(activity, 123, true);
    }
}
