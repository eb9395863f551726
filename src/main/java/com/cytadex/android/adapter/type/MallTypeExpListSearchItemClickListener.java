/*
 * Turns a click in a child list of the search adapter into two things: a highlight on its child
 * adapter, and a callback carrying the clicked child, its group and the adapter's check states.
 */
package com.cytadex.android.adapter.type;

import android.view.View;
import android.widget.AdapterView;

class MallTypeExpListSearchItemClickListener implements AdapterView.OnItemClickListener {
    final MallTypeExpListSearchAdapter adapter;
    final int groupPosition;
    final int childPosition;

    MallTypeExpListSearchItemClickListener(MallTypeExpListSearchAdapter adapter, int groupPosition, int childPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
        this.childPosition = childPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The highlight is set first, and it is set even when no child listener is registered.
        adapter.childAdapter.selectItem(position);
        if (adapter.childListener != null) {
            // Group and child positions are fixed when the listener is built. Only position comes from
            // the click.
            adapter.childListener.onChildSelected(adapter.getChildTree(groupPosition,position), groupPosition, adapter.checkStates, position);
        }
    }
}
