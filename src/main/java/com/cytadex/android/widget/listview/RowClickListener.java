package com.cytadex.android.widget.listview;

import android.view.View;

/**
 * Passes a click on one row of a HorizontalListView to its item click listener.
 */
class RowClickListener implements View.OnClickListener {
    final HorizontalListView view;
    final int position;

    RowClickListener(HorizontalListView view, int position) {
        this.view = view;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        view.onRowClick(v, position);
    }
}
