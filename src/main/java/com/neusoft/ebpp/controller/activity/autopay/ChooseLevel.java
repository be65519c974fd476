/*
 * One level in a linked chain of pickers: each level holds its items, its selected index, and a
 * child level whose items depend on this level's selection. Choosing an index refreshes the child
 * from the new selection and resets it to its first item, recursing down to the last level, which
 * notifies the host's listener.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import com.neusoft.ebpp.model.entity.BillClassEntity;

import java.util.ArrayList;
import java.util.List;

abstract class ChooseLevel<E> {
	
	final OrgChooserFragment host;
	
	int selectedIndex;
	List<E> items;
	
	ChooseLevel<?> child;
	
	ChooseLevel(OrgChooserFragment host) {
		this.host = host;
	}

	int findIndex(BillClassEntity billClass) {

		if (billClass != null) {
			for (E entity : items) {

				if (matches(entity, billClass)) {
					// indexOf returns the first equal item, so duplicates resolve to the earliest
					// one.
					return items.indexOf(entity);
				}
			}
		}
		// No bill class, or no match, selects the first item.
		return 0;
	}

	abstract String toLabel(E entity);

	List<String> getLabels() {
		List<String> ret = new ArrayList<String>();
		for (E entity : items) {
			ret.add(toLabel(entity));
		}
		return ret;
	}

	void select(int index) {
		this.selectedIndex = index;
		if (child != null) {
			child.refresh(this, null);
			child.select(0);
		} else if (host.listener != null) {
			host.listener.onChanged();
		}
	}

	abstract void refresh(ChooseLevel parent, BillClassEntity billClass);

	abstract boolean matches(E entity, BillClassEntity billClass);

	E getSelected() {
		return selectedIndex < items.size() && items.size() != 0 ? items.get(selectedIndex)
				: null;
	}

	boolean hasData() {
		boolean ret = items != null && !items.isEmpty();
		if (child != null) {
			ret = ret && child.hasData();
		}
		return ret;
	}

	void showDialog() {

		if (!hasData()) {
			return;
		}

		ChooseOptionDialog dialog = new ChooseOptionDialog();
		dialog.setOptions(selectedIndex, getLabels());
		dialog.setChoiceListener(new LevelClickListener(this));
		dialog.show(host.getFragmentManager(), "choose_dialog");
	}
}
