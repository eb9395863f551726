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
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // The child is looked up by the group's category id. The click is ignored when there is no
        // listener or the child at i is null.
        if(adapter.categoryListener!=null &&  adapter.childrenByGroup.get(adapter.categories.get(groupPosition).getId()).get(i) != null) {
            adapter.categoryListener.onCategorySelected(adapter.childrenByGroup.get(adapter.categories.get(groupPosition).getId()).get(i));
            // Recorded only after the listener has been told, and only for a non-null child.
            adapter.selectedChildPosition= i;
        }

    }
}
