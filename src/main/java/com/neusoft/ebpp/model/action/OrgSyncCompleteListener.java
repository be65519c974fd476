/*
 * Notified when a silent organisation sync from syncOrg succeeds.
 */
package com.neusoft.ebpp.model.action;

public interface OrgSyncCompleteListener {
    void onOrgSyncComplete();
}
