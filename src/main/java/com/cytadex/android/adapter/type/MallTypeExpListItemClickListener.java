package com.cytadex.android.adapter.type;

import android.view.View;
import android.widget.AdapterView;

class MallTypeExpListItemClickListener implements AdapterView.OnItemClickListener {
    final MallTypeExpListAdapter adapter;
    final int groupPosition;

    MallTypeExpListItemClickListener(MallTypeExpListAdapter adapter, int groupPosition) {
        this.adapter = adapter;
        this.groupPosition = groupPosition;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The child is looked up by the group's category id. The click is ignored when there is no
        // listener or the child at position is null.
        if(adapter.categoryListener!=null &&  adapter.childrenByGroup.get(adapter.categories.get(groupPosition).getId()).get(position) != null) {
            adapter.categoryListener.onCategorySelected(adapter.childrenByGroup.get(adapter.categories.get(groupPosition).getId()).get(position));
            // Recorded only after the listener has been told, and only for a non-null child.
            adapter.selectedChildPosition= position;
        }

    }
}
