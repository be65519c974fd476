/*
 * After an on-demand org load, rebuilds the level items and opens the first level's dialog;
 * nothing happens if the org list is null.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.CompletionCallback;

class ReloadCallback implements CompletionCallback {
	
	final OrgChooserFragment host;
	
	ReloadCallback(OrgChooserFragment host) {
		this.host = host;
	}

	@Override
	public void onComplete() {
		
		if (host.orgLoader.getOrgList() != null) {
			host.rootLevel.refresh(null, host.billClass);
			host.rootLevel.showDialog();
		}
	}
}
