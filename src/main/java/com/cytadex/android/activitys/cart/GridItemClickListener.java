/*
 * Item click listener for the hot-goods grid, set by OldShopsCarBinder; it passes only the clicked
 * position to onGridviewItemClick and drops the view and the row id.
 */
package com.cytadex.android.activitys.cart;

import android.view.View;
import android.widget.AdapterView;

class GridItemClickListener implements AdapterView.OnItemClickListener {
    final OldShopsCarBinder binder;
    final OldShopsCarActivity activity;

    GridItemClickListener(OldShopsCarBinder binder, OldShopsCarActivity activity) {
        this.binder = binder;
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        this.activity.onGridviewItemClick(position);
    }
}
