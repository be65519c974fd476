/*
 * Receives the mobile info entity parsed from a successful query.
 */
package com.neusoft.ebpp.model.action;

import com.neusoft.ebpp.model.entity.MobileInfoEntity;

public interface MobileInfoCallback {
    public void onSuccess(MobileInfoEntity mobileInfoEntity);
}
