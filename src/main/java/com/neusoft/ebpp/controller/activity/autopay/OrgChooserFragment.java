/*
 * Lets a screen pick an organization, and then one of its search items, through a chain of
 * ChooseLevel pickers. onAttach builds the chain from levelCount and creates the loader,
 * optionally loading orgs at once; the show methods load first when data is missing, and the
 * reload callback then opens the first dialog. Callers read the picks by depth with getLevelValue,
 * getLevelName and getLevelSize, where 0 is the org level and 1 is the search-item level.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.neusoft.ebpp.model.action.AutoPayOrgAction;
import com.neusoft.ebpp.model.action.CompletionCallback;
import com.neusoft.ebpp.model.entity.BillClassEntity;

public class OrgChooserFragment extends Fragment {
	private static final String TAG = "AutopayTelOrgHelpFragment";

	private static final String CHOOSE_DIALOG_TAG = "choose_dialog";

	/**
	 * Read in onAttach, so setLevelCount must be called before the fragment attaches.
	 */
	private int levelCount = 2;
	private boolean autoLoad = false;

	/**
	 * Both callbacks read the fragment's fields when they fire, so they see the current billClass.
	 */
	private CompletionCallback firstLoadCallback = new FirstLoadCallback(this);

	private CompletionCallback reloadCallback = new ReloadCallback(this);

	AutoPayOrgAction orgLoader;
	ChooseLevel<?> rootLevel;

	BillClassEntity billClass;

	private String billKey;

	ChangeListener listener;

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private void initLevels() {
		ChooseLevel orgLevel = new OrgLevel(this);

		rootLevel = orgLevel;

		// With a single level the org level has no child, so selecting an org notifies the
		// listener directly.
		if (levelCount > 1) {
			ChooseLevel searchLevel = new SearchLevel(this);

			orgLevel.child = searchLevel;
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);

		initLevels();

		orgLoader = new AutoPayOrgAction(activity);

		if (autoLoad) {
			orgLoader.loadAutoPayOrgs(billKey, firstLoadCallback);
		}

	}

	public void setListener(ChangeListener changeListener) {
		this.listener = changeListener;
	}

	public void setBillClass(BillClassEntity billClass) {
		this.billClass = billClass;

		// Before attach there are no levels; the stored value is used by the next refresh.
		if (rootLevel != null) {
			rootLevel.refresh(null, billClass);
		}
	}

	public void setAutoLoad(boolean autoLoad) {
		this.autoLoad = autoLoad;

	}

	/**
	 * 是否已经加载好数据
	 */
	public boolean isReady() {
		if (rootLevel == null) {
			return false;
		}
		return rootLevel.hasData();
	}

	/**
	 * 支持从外界触发显示选择机构的选择框
	 */
	public void showChooser() {
		if (!isReady()) {
			orgLoader.loadAutoPayOrgs(billKey, reloadCallback);
		} else {
			rootLevel.showDialog();
		}
	}

	public void setBillKey(String billKey) {
		this.billKey = billKey;
	}

	public void showNextChooser() {
		if (!isReady()) {
			orgLoader.loadAutoPayOrgs(billKey, reloadCallback);
		} else {
			rootLevel.child.showDialog();
		}
	}

	/**
	 * For example, 0 and 3 both become 2, while 1 keeps only the org level.
	 */
	public void setLevelCount(int levelCount) {

		// 超出范围时恢复为默认的两级
		this.levelCount = levelCount <= 0 || levelCount > 2 ? 2 : levelCount;
	}

	public Object getLevelValue(int n) {
		ChooseLevel<?> level = rootLevel;
		for (int i = 0; i < n; i++) {
			if (level == null) {
				return null;
			}
			level = level.child;
		}
		if (level == null) {
			return null;
		}

		return level.getSelected();
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public String getLevelName(int n) {
		ChooseLevel level = rootLevel;
		for (int i = 0; i < n; i++) {
			if (level == null) {
				return null;
			}
			level = level.child;
		}

		return level.toLabel(level.getSelected());
	}

	public int getLevelSize(int n) {
		ChooseLevel<?> level = rootLevel;
		for (int i = 0; i < n; i++) {
			if (level == null) {
				return 0;
			}
			level = level.child;
		}

		return level.items.size();
	}

	@Override
	public void onDetach() {
		super.onDetach();
		orgLoader = null;
	}
}
