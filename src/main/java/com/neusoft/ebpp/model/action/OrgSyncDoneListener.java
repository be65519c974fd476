/*
 * Notified when an organisation sync from syncOrgWithProgress succeeds.
 */
package com.neusoft.ebpp.model.action;

public interface OrgSyncDoneListener {
    void onOrgSynced();
}
