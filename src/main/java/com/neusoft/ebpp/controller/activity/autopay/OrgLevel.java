/*
 * Root picker level that lists organizations from the loader and preselects the one matching the
 * bill class.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;

class OrgLevel extends ChooseLevel<OrgEntity> {
	
	final OrgChooserFragment host;
	
	OrgLevel(OrgChooserFragment host) {
		super(host);
		
		this.host = host;
	}
	
	@Override
	String toLabel(OrgEntity entity) {
		return entity.getOrgName();
	}
	
	@Override
	void refresh(ChooseLevel parent, BillClassEntity billClass) {

		items = host.orgLoader.getOrgList();

		selectedIndex = findIndex(billClass);

		if (child != null) {
			// Passes the root level, which is this level in the chain that initLevels builds.
			child.refresh(host.rootLevel, billClass);
		}
	}

	@Override
	boolean matches(OrgEntity entity, BillClassEntity billClass) {
		// Matches on an equal org id, or on an org name containing the bill's org name.
		return entity.getOrgId().equals(billClass.getOrgId()) || entity.getOrgName().contains(billClass.getOrgName()); 
	}
}
