/*
 * Treats a tap on a group header as a final choice. It records the group index on the dialog,
 * reports that group's category with expand mode 0, and dismisses the dialog.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.ExpandableListView;

import com.cytadex.util.LogUtils;

class MallTypeGroupClickListener implements ExpandableListView.OnGroupClickListener {
  final MallTypeSelectDialog dialog;

  MallTypeGroupClickListener(MallTypeSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
    LogUtils.error("groupPosition--->", groupPosition + "");
    dialog.selectedGroupIndex = groupPosition;

    dialog.listener.onCategorySelected(dialog.expListAdapter.categories.get(groupPosition), dialog.selectedPosition, groupPosition, 0);
    dialog.dismiss();

    // Returning true consumes the click, so the ExpandableListView does not expand or collapse the
    // group itself.
    return true;
  }
}
