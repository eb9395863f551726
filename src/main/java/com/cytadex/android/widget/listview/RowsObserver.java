package com.cytadex.android.widget.listview;

import android.database.DataSetObserver;

/**
 * Rebuilds a HorizontalListView's rows when its adapter's data changes.
 */
class RowsObserver extends DataSetObserver {
    final HorizontalListView view;

    RowsObserver(HorizontalListView view) {
        this.view = view;
    }

    @Override
    public void onChanged() {
        view.fillRows();
    }

    @Override
    public void onInvalidated() {
        view.fillRows();
    }
}
