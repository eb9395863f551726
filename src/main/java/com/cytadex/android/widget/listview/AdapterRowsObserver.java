/*
 * Calls fillRows on the owning LinearLayoutForListView for both a change and an invalidation, so
 * every notification rebuilds all its rows from the adapter.
 */
package com.cytadex.android.widget.listview;

import android.database.DataSetObserver;

/**
 * Rebuilds a LinearLayoutForListView's rows when its adapter's data changes.
 */
class AdapterRowsObserver extends DataSetObserver {
    final LinearLayoutForListView view;

    AdapterRowsObserver(LinearLayoutForListView view) {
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
