/*
 * Routes a dialog tap to its chooser level; tapping the current option only dismisses the dialog,
 * so children are not reset and no change is reported.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.content.DialogInterface;

class LevelClickListener implements DialogInterface.OnClickListener {
	
	final ChooseLevel<?> level;
	
	LevelClickListener(ChooseLevel<?> level) {
		this.level = level;
	}
	
	@Override
	public void onClick(android.content.DialogInterface dialog, int which) {
		// 重新获取“选择位置”
		if (which != level.selectedIndex) {
			level.select(which);
		}

		dialog.dismiss();
	}
}
