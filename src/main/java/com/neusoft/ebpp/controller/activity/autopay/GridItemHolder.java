/*
 * View holder that ApplyAutoPayGridAdapter stores as each cell's tag, so recycled cells keep their
 * icon and label views.
 */
package com.neusoft.ebpp.controller.activity.autopay;

import android.widget.ImageView;
import android.widget.TextView;

class GridItemHolder {
  final ApplyAutoPayGridAdapter adapter;
  ImageView icon;
  TextView label;

  GridItemHolder(ApplyAutoPayGridAdapter gridItemAdapter) {
    adapter = gridItemAdapter;
  }

}
