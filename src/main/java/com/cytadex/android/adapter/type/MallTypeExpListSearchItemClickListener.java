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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The child adapter's selection changes before the listener is told, and it changes even
        // when no listener is set.
        adapter.childAdapter.selectItem(i);
        if (adapter.childListener != null) {
            // Group and child positions are fixed when the listener is built. Only i comes from
            // the click.
            adapter.childListener.onChildSelected(adapter.getChildTree(groupPosition,i), groupPosition, adapter.checkStates, i);
        }
    }
}
