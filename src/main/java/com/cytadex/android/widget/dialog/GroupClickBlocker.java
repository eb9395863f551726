/*
 * Group-click listener for CheckBuyLimitDialog's expandable list, whose groups the dialog expands
 * in initViews; returning true tells ExpandableListView that the click was handled, so its default
 * toggle never runs.
 */
package com.cytadex.android.widget.dialog;

import android.view.View;
import android.widget.ExpandableListView;

class GroupClickBlocker implements ExpandableListView.OnGroupClickListener
{
    final CheckBuyLimitDialog dialog;

    GroupClickBlocker(CheckBuyLimitDialog dialog)
    {
        this.dialog = dialog;
    }

    // 消费分组点击，使分组保持展开
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id)
    {
        return true;
    }
}
