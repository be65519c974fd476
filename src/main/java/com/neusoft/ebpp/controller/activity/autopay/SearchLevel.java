/*
 * Second picker level that lists the search items of the organization selected in the parent
 * level, narrowed by the provider chosen for that organization's name.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.entity.BillClassEntity;
import com.neusoft.ebpp.model.entity.OrgEntity;
import com.neusoft.ebpp.model.entity.SearchItemEntity;
import com.neusoft.ebpp.utils.LogUtils;

class SearchLevel extends ChooseLevel<SearchItemEntity> {

	final OrgChooserFragment host;

	SearchLevel(OrgChooserFragment host) {
		super(host);

		this.host = host;
	}

	@Override
	String toLabel(SearchItemEntity entity) {
		return entity.getItemName();
	}

	@Override
	@SuppressWarnings("unchecked")
	void refresh(ChooseLevel parent, BillClassEntity billClass) {

		// Requires the parent to have a selected organization.
		items = host.orgLoader
				.getSearchItemsForOrg((OrgEntity) parent.getSelected());

		String orgName = ((OrgEntity) parent.getSelected()).getOrgName();
		items = BillClassResolver.selectProvider(host.getActivity(), orgName).filterEntities(items);
		LogUtils.log("AutopayTelOrgHelpFragment   get search" + items);

		// With a null bill class, as passed from ChooseLevel.select, the first item is selected.
		selectedIndex = findIndex(billClass);

	}

	@Override
	boolean matches(SearchItemEntity entity, BillClassEntity billClass) {

		// Matches when the item's search type equals the bill's number type.
		return entity.getSearchType().equals(billClass.getBillNoType());
	}
}
