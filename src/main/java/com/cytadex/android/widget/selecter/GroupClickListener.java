/*
 * Treats a tap on a group header as choosing that whole group: the listener receives the group's
 * category and the dialog closes.
 */
package com.cytadex.android.widget.selecter;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickListener implements ExpandableListView.OnGroupClickListener {
  final ShopGoodTypeSelectDialog dialog;

  GroupClickListener(ShopGoodTypeSelectDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
    dialog.selectedGroupPosition = groupPosition;
    dialog.selectedChildPosition = -1;

    dialog.listener.onChildCategorySelected(dialog.expListAdapter.categories.get(groupPosition), dialog.selectedPosition, groupPosition);
    dialog.dismiss();
    // Returning true consumes the click, so ExpandableListView does not expand or collapse the
    // group itself.
    return true;
  }
}
