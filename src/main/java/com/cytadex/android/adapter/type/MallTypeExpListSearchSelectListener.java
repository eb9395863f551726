/*
 * Records the check states and the position reported by the type selector, both under the group
 * this listener was built for.
 */
package com.cytadex.android.adapter.type;

import com.cytadex.android.activitys.search.SearchTypeSelectAdapter;

import java.util.Vector;

class MallTypeExpListSearchSelectListener implements SearchTypeSelectAdapter.OnTypeSelectedListener {
    final MallTypeExpListSearchAdapter adapter;
    final int groupPosition;

    MallTypeExpListSearchSelectListener(MallTypeExpListSearchAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onSelectionChanged(Vector<Boolean> childCheckStates, int groupPosition) {
        // Both maps are keyed by the field; the parameter named groupPosition is only the stored
        // value. For example, built for group 1 and called with (states, 4), it sets
        // checkStates[1] = states and checkedPositions[1] = 4.
        adapter.checkStates.put(this.groupPosition, childCheckStates);
        adapter.checkedPositions.put(this.groupPosition, groupPosition);
    }
}
