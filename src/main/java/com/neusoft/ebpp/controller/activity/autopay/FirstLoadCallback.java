/*
 * Completion handler for the automatic first org load: it builds the level items with the stored
 * bill class preselected, then notifies the listener, and does nothing if the org list is null.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.action.CompletionCallback;

class FirstLoadCallback implements CompletionCallback {
	
	final OrgChooserFragment host;
	
	FirstLoadCallback(OrgChooserFragment host) {
		this.host = host;
	}

	@Override
	public void onComplete() {
		if (host.orgLoader.getOrgList() != null) {
			
			host.rootLevel.refresh(null, host.billClass); 
			
			if (host.listener != null ) {
				host.listener.onChanged();
			}
		}
	}
}
